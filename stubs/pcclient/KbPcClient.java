/*
 * Stand-in for the Kb PC client, the Windows program that the app sends its input to. It listens
 * on port 44444, reads each message as the app frames it (a 4-byte little-endian length, then
 * that many bytes of VirtualInput), decodes it with the project's Virtualinput class and prints
 * one line per input. It injects nothing and answers nothing.
 */
package pcclient;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;
import com.jaldetia.kb.model.Virtualinput.VirtualInput;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class KbPcClient implements Runnable {

    public static final int PORT = 44444;

    /** Every input decoded so far, in the order it arrived. */
    public final BlockingQueue<VirtualInput> received = new LinkedBlockingQueue<>();
    private final ServerSocket server;
    private final PrintStream out;
    private final List<Socket> connections = new ArrayList<>();

    public KbPcClient(String host, PrintStream out) throws IOException {
        server = new ServerSocket(PORT, 50, InetAddress.getByName(host));
        this.out = out;
    }

    /** Serves until the process ends, at the address that -Dkb.pc.host gives. */
    public static void main(String[] args) throws IOException {
        String host = System.getProperty("kb.pc.host", "127.0.0.1");
        KbPcClient client = new KbPcClient(host, System.out);
        System.out.println("Kb PC client stand-in listening on " + host + ":" + PORT);
        client.run();
    }

    /** Accepts connections until closed; each is read on its own thread, so a reconnect is served. */
    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                synchronized (connections) {
                    connections.add(socket);
                }
                out.println("connected: " + socket.getInetAddress().getHostAddress());
                new Thread(() -> read(socket)).start();
            } catch (IOException e) {
                // The server socket was closed.
            }
        }
    }

    public void start() {
        new Thread(this).start();
    }

    public void close() throws IOException {
        server.close();
        synchronized (connections) {
            for (Socket socket : connections) {
                socket.close();
            }
        }
    }

    private void read(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            byte[] prefix = new byte[4];
            while (true) {
                in.readFully(prefix);
                byte[] message = new byte[ByteBuffer.wrap(prefix).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                in.readFully(message);
                VirtualInput input = VirtualInput.parseFrom(message);
                out.println(describe(input));
                received.add(input);
            }
        } catch (EOFException e) {
            out.println("disconnected");
        } catch (IOException e) {
            out.println("connection ended: " + e.getMessage());
        }
    }

    static String describe(VirtualInput input) {
        if (input.getIsCursorInput()) {
            return "cursor dx=" + input.getCursor().getDx() + " dy=" + input.getCursor().getDy();
        }
        StringBuilder line = new StringBuilder("keys");
        for (int code : input.getKeyCodeList()) {
            line.append(String.format(" 0x%02X %s", code, keyNames(code)));
        }
        return line.toString();
    }

    /** The VirtualKeyCode names that hold a code, such as KANA/HANGEUL/HANGUL for 0x15. */
    private static String keyNames(int code) {
        StringBuilder names = new StringBuilder();
        for (Field field : VirtualKeyCode.class.getFields()) {
            try {
                if (field.getType() == int.class && field.getInt(null) == code) {
                    names.append(names.length() == 0 ? "" : "/").append(field.getName());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return names.length() == 0 ? "?" : names.toString();
    }
}

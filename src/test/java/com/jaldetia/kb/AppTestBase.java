package com.jaldetia.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;
import com.jaldetia.kb.common.CustomSharedPreference;
import com.jaldetia.kb.model.Virtualinput.VirtualInput;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import pcclient.KbPcClient;

/**
 * Starts each test from a first install, with the PC client stand-in listening on 127.0.0.1
 * where a test asks for it, on a 1280x720 landscape screen, and drives the screens with
 * MotionEvents sent to the window where their views are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public abstract class AppTestBase {

    /**
     * This is the loopback address, so the keyboard and the PC client meet inside this one JVM.
     */
    static final String LOCALHOST = "127.0.0.1";
    KbPcClient pc;
    /** The place of the finger that hold() keeps down, or null. */
    static MotionEvent.PointerCoords held;

    @Before
    public void freshInstall() {
        // The app keeps these in static fields, which outlive one test's application.
        ReflectionHelpers.setStaticField(CustomSharedPreference.class, "instance", null);
        KeyboardActivity.isActive = false;
        KeyboardActivity.SERVER_IP = null;
        // held is static too, so a finger left down by a failed test would turn the next test's
        // touches into second fingers.
        held = null;
    }

    @After
    public void stopPc() throws Exception {
        // pc stays null in tests that never start the PC client.
        if (pc != null) {
            pc.close();
        }
    }

    static CustomSharedPreference prefs() {
        return CustomSharedPreference.getSharedPreferenceInstance(RuntimeEnvironment.getApplication());
    }

    void startPc() throws Exception {
        pc = new KbPcClient(LOCALHOST, System.out);
        pc.start();
    }

    /** Opens the keyboard connected to the stand-in. */
    KeyboardActivity onlineKeyboard() throws Exception {
        startPc();
        prefs().setIp(LOCALHOST);
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        awaitStatus(keyboard, "Online");
        return keyboard;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the status line reads the text, for five seconds at most. */
    static void awaitStatus(KeyboardActivity keyboard, String status) throws InterruptedException {
        TextView tvStatus = (TextView) keyboard.findViewById(R.id.tv_status);
        // 500 real sleeps of 10 ms give about five seconds. idle(0) runs only main-looper tasks
        // already due and does not move the clock. If the text never matches, the assert below
        // fails and shows the last text.
        for (int i = 0; i < 500 && !tvStatus.getText().toString().equals(status); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(status, tvStatus.getText().toString());
    }

    static void touch(View view, int action) {
        touch(view, action, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Sends the touch to the window at the view's place on screen plus x and y, as the screen
     * does, so the view that Android finds there gets it. While a finger is held, it comes from a
     * second finger.
     */
    static void touch(View view, int action, float x, float y) {
        // This runs pending layout and posts first, so getLocationInWindow reads the views'
        // current places.
        idle(0);
        MotionEvent.PointerCoords[] fingers = {place(view, x, y)};
        if (held != null) {
            // The held finger stays pointer index 0 and the new finger becomes index 1.
            fingers = new MotionEvent.PointerCoords[]{held, fingers[0]};
            if (action != MotionEvent.ACTION_MOVE) {
                // A second finger's down or up has to be POINTER_DOWN or POINTER_UP with its index
                // shifted in. A MOVE keeps its plain action and carries both pointers.
                action = (action == MotionEvent.ACTION_DOWN ? MotionEvent.ACTION_POINTER_DOWN
                        : MotionEvent.ACTION_POINTER_UP) | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            }
        }
        // Pointer ids equal their indexes: 0 for the held finger, 1 for the new one.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
        }
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root lets hit testing choose the view. Down time and event time are
        // both now, with unit precision, no meta or button state, and a touchscreen source.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers.length, ids,
                fingers, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static MotionEvent.PointerCoords place(View view, float x, float y) {
        int[] at = new int[2];
        // The event goes to the root view, so the coordinates are window coordinates, not screen
        // ones.
        view.getLocationInWindow(at);
        MotionEvent.PointerCoords finger = new MotionEvent.PointerCoords();
        finger.x = at[0] + x;
        finger.y = at[1] + y;
        return finger;
    }

    /** Puts a finger down on the view and keeps it there until lift(). */
    static void hold(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        // held is set only after the down, so the down itself is a plain one-finger ACTION_DOWN.
        held = place(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void lift(View view) {
        // held is cleared before the up, so the up is a plain one-finger ACTION_UP.
        held = null;
        touch(view, MotionEvent.ACTION_UP);
    }

    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    static void press(KeyboardActivity keyboard, int id) {
        press(keyboard.findViewById(id));
    }

    VirtualInput nextInput() throws InterruptedException {
        // This waits up to five seconds and fails if nothing arrives.
        VirtualInput input = pc.received.poll(5, TimeUnit.SECONDS);
        assertNotNull("the PC client received nothing", input);
        return input;
    }

    /** Asserts that the stand-in received exactly these key codes next, one message each. */
    void assertKeys(int... codes) throws InterruptedException {
        for (int code : codes) {
            VirtualInput input = nextInput();
            assertEquals(1, input.getKeyCodeCount());
            assertEquals(code, input.getKeyCode(0));
        }
    }

    /** Asserts that nothing was sent before this: a Tab sent now is the next input received. */
    void assertNothingSent(KeyboardActivity keyboard) throws InterruptedException {
        // received is taken in order, so any earlier input would come out before this Tab and fail
        // the check.
        press(keyboard, R.id.btn_tab);
        assertKeys(VirtualKeyCode.TAB);
    }

    /**
     * Taps the gear icon on its upper part, which lies over the Num key, and returns what was
     * started.
     */
    static ShadowActivity.IntentForResult openSettings(KeyboardActivity keyboard) {
        View gear = keyboard.findViewById(R.id.iv_setting);
        // Down and up land on the same point, so the pair counts as a tap there.
        touch(gear, MotionEvent.ACTION_DOWN, gear.getWidth() / 2f, gear.getHeight() / 4f);
        touch(gear, MotionEvent.ACTION_UP, gear.getWidth() / 2f, gear.getHeight() / 4f);
        idle(250);
        // This is null when the tap started nothing. The zoom test relies on that.
        return shadowOf(keyboard).getNextStartedActivityForResult();
    }

    /** Hands the keyboard the settings screen's answer with the address, as Android would. */
    static void returnAddress(KeyboardActivity keyboard, String ip) {
        // The result must carry the same intent that was started, so it matches the pending
        // request.
        shadowOf(keyboard).receiveResult(openSettings(keyboard).intent, Activity.RESULT_OK,
                new Intent().putExtra("ip", ip));
    }

    static void assertVisible(boolean visible, View view) {
        // Hidden means GONE. A view left INVISIBLE fails both the true and the false check.
        assertTrue(view.getVisibility() == (visible ? View.VISIBLE : View.GONE));
    }
}

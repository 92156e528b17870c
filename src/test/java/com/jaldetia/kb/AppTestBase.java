package com.jaldetia.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import pcclient.KbPcClient;

/**
 * Starts each test from a first install, with the PC client stand-in listening on 127.0.0.1
 * where a test asks for it, and drives the screens with MotionEvents on their real views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String LOCALHOST = "127.0.0.1";
    KbPcClient pc;

    @Before
    public void freshInstall() {
        // The app keeps these in static fields, which outlive one test's application.
        ReflectionHelpers.setStaticField(CustomSharedPreference.class, "instance", null);
        KeyboardActivity.isActive = false;
        KeyboardActivity.SERVER_IP = null;
    }

    @After
    public void stopPc() throws Exception {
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
        for (int i = 0; i < 500 && !tvStatus.getText().toString().equals(status); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(status, tvStatus.getText().toString());
    }

    static void touch(View view, int action) {
        touch(view, action, 0, 0);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    static void press(KeyboardActivity keyboard, int id) {
        press(keyboard.findViewById(id));
    }

    VirtualInput nextInput() throws InterruptedException {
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
        press(keyboard, R.id.btn_tab);
        assertKeys(VirtualKeyCode.TAB);
    }

    /** Opens the settings from the gear icon, as a touch does, and returns what was started. */
    static ShadowActivity.IntentForResult openSettings(KeyboardActivity keyboard) {
        touch(keyboard.findViewById(R.id.iv_setting), MotionEvent.ACTION_DOWN);
        idle(250);
        return shadowOf(keyboard).getNextStartedActivityForResult();
    }

    /** Hands the keyboard the settings screen's answer with the address, as Android would. */
    static void returnAddress(KeyboardActivity keyboard, String ip) {
        shadowOf(keyboard).receiveResult(openSettings(keyboard).intent, Activity.RESULT_OK,
                new Intent().putExtra("ip", ip));
    }

    static void assertVisible(boolean visible, View view) {
        assertTrue(view.getVisibility() == (visible ? View.VISIBLE : View.GONE));
    }
}

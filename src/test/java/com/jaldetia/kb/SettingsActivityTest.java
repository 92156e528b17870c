/*
 * Tests SettingsActivity, built either alone or from the intent that the keyboard's gear tap
 * starts. Each test fills in the address, clicks connect or changes an option, and then checks the
 * saved preferences, the result code and its "ip" extra, and any toast. Where a keyboard started
 * the screen, its result is handed back to check how the keyboard reacts. Preferences are shared
 * through AppTestBase.prefs(), so values saved here are the ones a keyboard reads.
 */
package com.jaldetia.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends AppTestBase {

    /**
     * Built with no intent, on the fresh install that AppTestBase sets up before each test.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void connect(SettingsActivity settings, String ip) {
        ((EditText) settings.findViewById(R.id.et_ip)).setText(ip);
        settings.findViewById(R.id.btn_connect).performClick();
    }

    /**
     * The saved address fills the field. The connected-address box is gone because no keyboard has
     * connected in this test.
     */
    @Test
    public void opensWithItsUpArrowAndTheSavedAddress() {
        prefs().setIp(LOCALHOST);
        SettingsActivity settings = settings();
        ActionBar actionBar = settings.getSupportActionBar();
        assertNotNull(actionBar);
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(LOCALHOST, ((EditText) settings.findViewById(R.id.et_ip)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.connected_ip_box).getVisibility());
    }

    @Test
    public void connectFromTheGearSavesTheAddressAndTheKeyboardConnectsToIt() throws Exception {
        startPc();
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = openSettings(keyboard);
        // The request code must be REQUEST_SETTINGS, or the keyboard would not treat the answer as
        // coming from settings.
        assertEquals(KeyboardActivity.REQUEST_SETTINGS, opened.requestCode);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();

        connect(settings, " " + LOCALHOST + " ");
        assertTrue(settings.isFinishing());
        assertEquals(LOCALHOST, prefs().getIp());
        ShadowActivity result = shadowOf(settings);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(LOCALHOST, result.getResultIntent().getStringExtra("ip"));

        // The keyboard receives the settings screen's actual result and connects to the PC client
        // started at the top of the test.
        shadowOf(keyboard).receiveResult(opened.intent, result.getResultCode(), result.getResultIntent());
        awaitStatus(keyboard, "Online");
        press(keyboard, R.id.btn_A);
        assertKeys(VirtualKeyCode.VK_A);
    }

    @Test
    public void anAddressWithoutFourPartsIsRefused() {
        SettingsActivity settings = settings();
        // Both "1.2.3" and "" show the same toast and leave the screen open, and nothing is saved,
        // so getIp stays null.
        for (String ip : new String[]{"1.2.3", ""}) {
            connect(settings, ip);
            assertEquals("Please enter a valid IP.", ShadowToast.getTextOfLatestToast());
            assertFalse(settings.isFinishing());
        }
        assertEquals(null, prefs().getIp());
    }

    @Test
    public void theUpArrowReturnsCanceled() {
        SettingsActivity settings = settings();
        // The home (up) item finishes the screen with RESULT_CANCELED and no address.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void zoomAndPointerSpeedAreSavedAndTheKeyboardTakesThemOnReturn() {
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = openSettings(keyboard);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();
        SeekBar speed = (SeekBar) settings.findViewById(R.id.sb_pointer_speed);
        TextView speedLabel = (TextView) settings.findViewById(R.id.tv_pointer_speed);
        assertEquals("x1", speedLabel.getText().toString());

        ((CheckBox) settings.findViewById(R.id.cb_enable_zoom)).setChecked(true);
        // A progress of 0 is raised to 1 and saved as 1, so the speed never drops below 1.
        speed.setProgress(0);
        assertEquals(1, speed.getProgress());
        assertEquals(1, prefs().getPointerSpeed());
        // Each progress change is saved at once and shown as "x" followed by the speed.
        speed.setProgress(3);
        assertEquals("x3", speedLabel.getText().toString());
        assertTrue(prefs().getIsZoomEnabled());
        assertEquals(3, prefs().getPointerSpeed());

        // Even a canceled result makes the keyboard reread both zoom and pointer speed.
        shadowOf(keyboard).receiveResult(opened.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(keyboard.isZoomEnabled);
        assertEquals(3, keyboard.pointerSpeed);
    }

    @Test
    public void whileConnectedTheConnectedAddressShows() throws Exception {
        // Once a keyboard is online, a newly opened settings screen shows the connected address.
        onlineKeyboard();
        SettingsActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.connected_ip_box).getVisibility());
        assertEquals(LOCALHOST, ((TextView) settings.findViewById(R.id.tv_connected_ip)).getText().toString());
    }

    @Test
    public void shareOffersTheClientDownloadLinkThroughAChooser() {
        SettingsActivity settings = settings();
        // The share control is found as the last child of the screen's root layout. Clicking it
        // starts a chooser that wraps a send intent whose text is the download-link string.
        ViewGroup screen = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.kb_pc_client_download_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

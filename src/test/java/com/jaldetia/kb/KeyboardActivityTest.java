package com.jaldetia.kb;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;
import com.jaldetia.kb.model.Virtualinput.VirtualInput;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KeyboardActivityTest extends AppTestBase {

    /**
     * MAIN_ROWS and LAYER_ROWS are paired by index: the sizing test reads row i of both arrays
     * together, so each array must hold six ids.
     */
    private static final int[] MAIN_ROWS = {R.id.tr0, R.id.tr1, R.id.tableRow, R.id.tableRow2,
            R.id.tableRow3, R.id.tableRow4};
    private static final int[] LAYER_ROWS = {R.id.layer_row0, R.id.layer_row1, R.id.layer_row2,
            R.id.layer_row3, R.id.layer_row4, R.id.layer_row5};

    /**
     * Takes the index-th child of the row as a key cell and returns that cell's second child as
     * the key to press. Every cell reached this way must be a ViewGroup, or the cast fails.
     */
    private static View key(View parent, int rowId, int index) {
        return ((ViewGroup) ((ViewGroup) parent.findViewById(rowId)).getChildAt(index)).getChildAt(1);
    }

    /**
     * Reads the preview after a full down and up. The text is still there because the preview
     * hides only 150 ms of looper time after the press.
     */
    private static String label(KeyboardActivity keyboard, View key) {
        press(key);
        return ((TextView) keyboard.findViewById(R.id.btn_label)).getText().toString();
    }

    /**
     * Only works when the light's drawable is a GradientDrawable; the color compared is the
     * default color of its color state list.
     */
    private static int lightColor(KeyboardActivity keyboard, int lightId) {
        return ((GradientDrawable) ((ImageView) keyboard.findViewById(lightId)).getDrawable()).getColor().getDefaultColor();
    }

    /**
     * The next input must be a cursor move, and dx and dy are compared with a delta of 0, so the
     * values must match exactly.
     */
    private void assertCursor(float dx, float dy) throws InterruptedException {
        VirtualInput input = nextInput();
        assertTrue(input.getIsCursorInput());
        assertEquals(dx, input.getCursor().getDx(), 0);
        assertEquals(dy, input.getCursor().getDy(), 0);
    }

    @Test
    public void opensWithEveryKeySizedAndOffline() throws Exception {
        // No address is saved, so this keyboard never connects.
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        Point screen = new Point();
        keyboard.getWindowManager().getDefaultDisplay().getSize(screen);
        // The screen from the base config is 1280 pixels wide: 1280 * 0.06825 = 87.36, which the
        // cast truncates to 87 pixels per key.
        int generalSize = (int) (screen.x * 0.06825);
        for (int row = 0; row < 6; row++) {
            // Each row index checks both the main row and the matching layer row with the same
            // rules.
            for (int rowId : new int[]{MAIN_ROWS[row], LAYER_ROWS[row]}) {
                ViewGroup keys = (ViewGroup) keyboard.findViewById(rowId);
                for (int i = 0; i < keys.getChildCount(); i++) {
                    ViewGroup.LayoutParams params = keys.getChildAt(i).getLayoutParams();
                    assertEquals(generalSize, params.height);
                    // The width only has to be set to something other than WRAP_CONTENT; its value
                    // is not checked.
                    assertNotEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
                }
            }
        }
        // The num_5 key is 6/5 of a key, in integer arithmetic: 87 * 6 = 522, and 522 / 5 = 104.
        assertEquals(generalSize * 6 / 5, keyboard.findViewById(R.id.num_5).getLayoutParams().width);
        awaitStatus(keyboard, "Offline");
        // Offline shows a dark red status light, and caps is off (black) on a fresh install.
        assertEquals(Color.rgb(144, 0, 0), lightColor(keyboard, R.id.iv_status));
        assertEquals(Color.BLACK, lightColor(keyboard, R.id.iv_caps));
    }

    @Test
    public void connectsToTheSavedAddressAndSendsAKey() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        assertEquals(Color.BLACK, lightColor(keyboard, R.id.iv_caps));
        press(keyboard, R.id.btn_A);
        // 0x41 is the Windows virtual key for A, and it arrives as one message with one code.
        assertKeys(0x41);
    }

    @Test
    public void withNothingListeningStaysOfflineAndDropsInputUntilAReconnect() throws Exception {
        // The address is saved but no PC client is started, so nothing listens on it.
        prefs().setIp(LOCALHOST);
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        // Thread.sleep lets real time pass, which idling the looper does not; idle(0) then runs
        // what is due on the main looper before isActive is read.
        Thread.sleep(300);
        idle(0);
        assertFalse(KeyboardActivity.isActive);
        awaitStatus(keyboard, "Offline");
        assertInputDroppedUntilReconnect(keyboard);
    }

    @Test
    public void aFailedSendTurnsTheStatusOfflineAndDropsInputUntilAReconnect() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        pc.close();
        // Tab keeps being sent, at most 100 times about 20 ms apart, until a send to the closed
        // client fails and isActive turns false; if it never does, awaitStatus below fails.
        for (int i = 0; i < 100 && KeyboardActivity.isActive; i++) {
            press(keyboard, R.id.btn_tab);
            Thread.sleep(20);
        }
        awaitStatus(keyboard, "Offline");
        assertInputDroppedUntilReconnect(keyboard);
    }

    /**
     * q is pressed while offline. After a new PC client starts and the settings answer hands back
     * the address, w must be the first input the client receives, so q was neither queued nor
     * replayed.
     */
    private void assertInputDroppedUntilReconnect(KeyboardActivity keyboard) throws Exception {
        press(keyboard, R.id.btn_q);
        startPc();
        returnAddress(keyboard, LOCALHOST);
        awaitStatus(keyboard, "Online");
        press(keyboard, R.id.btn_w);
        assertKeys(VirtualKeyCode.VK_W);
    }

    @Test
    public void characterKeysSendTheirCodesAndPreviewTheCharacterForCapsAndShift() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        View a = keyboard.findViewById(R.id.btn_A);
        View one = keyboard.findViewById(R.id.btn_1);
        View minus = keyboard.findViewById(R.id.btn_sub);
        // Shift is found by position, as the first key cell of tableRow3.
        View shift = key(keyboard.getWindow().getDecorView(), R.id.tableRow3, 0);
        View preview = keyboard.findViewById(R.id.btn_label);

        assertEquals("a", label(keyboard, a));
        assertVisible(true, preview);
        // The preview is still visible 149 ms after the press and hidden at exactly 150 ms.
        idle(149);
        assertVisible(true, preview);
        idle(1);
        assertVisible(false, preview);

        // While shift is held, each later touch arrives as a second pointer, the way a second
        // finger would.
        hold(shift);
        assertEquals("A", label(keyboard, a));
        assertEquals("!", label(keyboard, one));
        assertEquals("_", label(keyboard, minus));
        // With shift held, turning caps on makes the letter lowercase again, so the two cancel out
        // for letters.
        press(keyboard, R.id.btn_cps);
        assertEquals("a", label(keyboard, a));
        // After shift is lifted, caps alone makes letters uppercase, but digits and the minus key
        // show their unshifted characters.
        lift(shift);
        assertEquals("A", label(keyboard, a));
        assertEquals("1", label(keyboard, one));
        assertEquals("-", label(keyboard, minus));

        // Shift sends its code once when held and again when lifted, with the held presses in
        // between. Caps sends CAPITAL once, and the preview changes add no codes of their own.
        assertKeys(VirtualKeyCode.VK_A, VirtualKeyCode.SHIFT, VirtualKeyCode.VK_A, VirtualKeyCode.VK_1,
                VirtualKeyCode.OEM_MINUS, VirtualKeyCode.CAPITAL, VirtualKeyCode.VK_A,
                VirtualKeyCode.SHIFT, VirtualKeyCode.VK_A, VirtualKeyCode.VK_1, VirtualKeyCode.OEM_MINUS);
    }

    @Test
    public void commandKeysSendTheirCodesAndShowNoPreview() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        int[][] keys = {{R.id.btn_esc, VirtualKeyCode.ESCAPE}, {R.id.btn_f5, VirtualKeyCode.F5},
                {R.id.btn_tab, VirtualKeyCode.TAB}, {R.id.btn_bckspc, VirtualKeyCode.BACK},
                {R.id.btn_enter_o, VirtualKeyCode.RETURN}, {R.id.btn_del, VirtualKeyCode.DELETE},
                {R.id.btn_space, VirtualKeyCode.SPACE}, {R.id.btn_left, VirtualKeyCode.LEFT},
                {R.id.btn_up, VirtualKeyCode.UP}, {R.id.btn_down, VirtualKeyCode.DOWN},
                {R.id.btn_right, VirtualKeyCode.RIGHT}};
        View preview = keyboard.findViewById(R.id.btn_label);
        for (int[] key : keys) {
            // Only downs are sent, never ups, so each down alone must send its code. Z goes down
            // just before each command key, and the command key's down must leave the preview
            // hidden.
            touch(keyboard.findViewById(R.id.btn_z), ACTION_DOWN);
            touch(keyboard.findViewById(key[0]), ACTION_DOWN);
            assertVisible(false, preview);
            assertKeys(VirtualKeyCode.VK_Z, key[1]);
        }
    }

    @Test
    public void modifiersSendTheirCodeOnPressAndAgainOnRelease() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        View root = keyboard.getWindow().getDecorView();
        // The keys are picked by position: index 11 of tableRow3, and indexes 0 and 3 of
        // tableRow4, which are expected to be SHIFT, CONTROL and MENU in that order.
        press(key(root, R.id.tableRow3, 11));
        press(key(root, R.id.tableRow4, 0));
        press(key(root, R.id.tableRow4, 3));
        // Each modifier press (down then up) sends its code twice, once for the down and once for
        // the up.
        assertKeys(VirtualKeyCode.SHIFT, VirtualKeyCode.SHIFT, VirtualKeyCode.CONTROL,
                VirtualKeyCode.CONTROL, VirtualKeyCode.MENU, VirtualKeyCode.MENU);
    }

    @Test
    public void capsLockFlipsItsLightAndIsSentAgainAfterAReconnect() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        press(keyboard, R.id.btn_cps);
        // The caps light turns yellow when caps is on. The second press turns it rgb(1, 5, 8),
        // which is not the Color.BLACK shown at start.
        assertEquals(Color.rgb(183, 179, 6), lightColor(keyboard, R.id.iv_caps));
        press(keyboard, R.id.btn_cps);
        assertEquals(Color.rgb(1, 5, 8), lightColor(keyboard, R.id.iv_caps));
        press(keyboard, R.id.btn_cps);
        assertKeys(VirtualKeyCode.CAPITAL, VirtualKeyCode.CAPITAL, VirtualKeyCode.CAPITAL);
        assertEquals(Color.GREEN, lightColor(keyboard, R.id.iv_status));

        // Caps is on after the third press. Handing the address back reconnects, and that
        // reconnect alone sends one more CAPITAL.
        returnAddress(keyboard, LOCALHOST);
        assertKeys(VirtualKeyCode.CAPITAL);
    }

    @Test
    public void numberPadOpensSendsItsKeysAndCloses() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        View pad = keyboard.findViewById(R.id.num_pad_layout);
        View dim = keyboard.findViewById(R.id.dark_view);
        press(keyboard, R.id.btn_num);
        assertVisible(true, dim);
        // An open pad is aligned to the parent's right. A set boolean rule stores a nonzero value
        // in getRules(), and an unset one stores 0.
        assertNotEquals(0, ((RelativeLayout.LayoutParams) pad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);

        int[] digits = {R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5,
                R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9};
        for (int digit = 0; digit < 10; digit++) {
            press(keyboard, digits[digit]);
            // This relies on the ten numpad codes being consecutive, starting at NUMPAD0.
            assertKeys(VirtualKeyCode.NUMPAD0 + digit);
        }
        int[][] keys = {{R.id.num_dot, VirtualKeyCode.DECIMAL}, {R.id.num_into, VirtualKeyCode.MULTIPLY},
                {R.id.num_div, VirtualKeyCode.DIVIDE}, {R.id.num_sub, VirtualKeyCode.SUBTRACT},
                {R.id.button, VirtualKeyCode.ADD}, {R.id.num_hm, VirtualKeyCode.HOME},
                {R.id.num_end, VirtualKeyCode.END}, {R.id.num_up, VirtualKeyCode.PRIOR},
                {R.id.num_dwn, VirtualKeyCode.NEXT}, {R.id.num_del, VirtualKeyCode.DELETE},
                {R.id.btn_win, VirtualKeyCode.LWIN}, {R.id.btn_enter, VirtualKeyCode.RETURN}};
        for (int[] key : keys) {
            press(keyboard, key[0]);
            assertKeys(key[1]);
        }

        press(keyboard, R.id.btn_num_in);
        assertVisible(false, dim);
        // Closing the pad puts it to the right of tableRow again, and the dim view disappears.
        assertEquals(R.id.tableRow, ((RelativeLayout.LayoutParams) pad.getLayoutParams()).getRules()[RelativeLayout.RIGHT_OF]);

        // A tap on q while the pad is open only closes it. assertNothingSent then proves that q
        // never reached the PC.
        press(keyboard, R.id.btn_num);
        press(keyboard, R.id.btn_q);
        assertVisible(false, dim);
        assertNothingSent(keyboard);
    }

    @Test
    public void touchPadMovesTheCursorByThePointerSpeedAndClicks() throws Exception {
        prefs().setPointerSpeed(2);
        KeyboardActivity keyboard = onlineKeyboard();
        View pad = keyboard.findViewById(R.id.touch_pad);
        View buttons = keyboard.findViewById(R.id.mouse_buttons_holder);
        View background = keyboard.findViewById(R.id.touch_pad_background);
        keyboard.findViewById(R.id.btn_mousepad).performClick();
        assertVisible(true, pad);
        assertVisible(true, buttons);

        // With pointer speed 2, the move from (100,100) to (103,99) gives (3,-1) * 2 = (6,-2), and
        // the move to (105,99) gives (2,0) * 2 = (4,0). The repeated move to the same point and
        // the up send nothing, because a click comes next.
        touch(pad, ACTION_DOWN, 100, 100);
        touch(pad, ACTION_MOVE, 103, 99);
        touch(pad, ACTION_MOVE, 105, 99);
        touch(pad, ACTION_MOVE, 105, 99);
        touch(pad, ACTION_UP, 105, 99);
        assertCursor(6, -2);
        assertCursor(4, 0);

        // A quick tap on the pad sends LBUTTON. A down held for 200 ms of looper time before its
        // up sends no click, so the next two codes come from the left and right mouse buttons.
        touch(pad, ACTION_DOWN);
        touch(pad, ACTION_UP);
        touch(pad, ACTION_DOWN);
        idle(200);
        touch(pad, ACTION_UP);
        press(keyboard, R.id.btn_mouse_left);
        press(keyboard, R.id.btn_mouse_right);
        assertKeys(VirtualKeyCode.LBUTTON, VirtualKeyCode.LBUTTON, VirtualKeyCode.RBUTTON);
        assertVisible(true, pad);

        // Clicking the background hides the pad, the mouse buttons and the background itself.
        background.performClick();
        assertVisible(false, pad);
        assertVisible(false, buttons);
        assertVisible(false, background);
    }

    @Test
    public void zoomEnlargesTheLayerOnTheFirstPressAndTheGearShrinksItBeforeOpeningSettings() throws Exception {
        prefs().setIsZoomEnabled(true);
        KeyboardActivity keyboard = onlineKeyboard();
        View layer = keyboard.findViewById(R.id.layer_2);
        View dim = keyboard.findViewById(R.id.dark_for_layer);
        View layerShift = keyboard.findViewById(R.id.layer_shift);
        // The layer shift starts INVISIBLE rather than GONE, so assertVisible, which expects GONE,
        // cannot be used for it.
        assertEquals(View.INVISIBLE, layerShift.getVisibility());

        // With zoom on, the first press on a layer key only enlarges the layer: after 300 ms of
        // looper time its scale is 1.2, and the dim and the layer shift show. Only the second
        // press sends VK_A.
        press(layer.findViewById(R.id.btn_A));
        idle(300);
        assertEquals(1.2f, layer.getScaleX(), 0.001);
        assertVisible(true, dim);
        assertVisible(true, layerShift);
        press(layer.findViewById(R.id.btn_A));
        assertKeys(VirtualKeyCode.VK_A);

        // While the layer is zoomed, the first gear tap starts nothing and shrinks the layer back
        // to scale 1. Only the second tap opens settings.
        assertNull(openSettings(keyboard));
        idle(300);
        assertEquals(1f, layer.getScaleX(), 0.001);
        assertVisible(false, dim);
        assertEquals(View.INVISIBLE, layerShift.getVisibility());
        assertNotNull(openSettings(keyboard));
        assertNothingSent(keyboard);
    }

    @Test
    public void withZoomOffAZoomKeyTypesAtOnce() throws Exception {
        KeyboardActivity keyboard = onlineKeyboard();
        // With zoom off (the fresh-install setting), one press on a layer key sends its code at
        // once, and no dim appears.
        press(keyboard.findViewById(R.id.layer_2).findViewById(R.id.btn_A));
        assertKeys(VirtualKeyCode.VK_A);
        assertVisible(false, keyboard.findViewById(R.id.dark_for_layer));
    }

    @Test
    public void backMovesTheTaskToTheBackAndKeepsTheKeyboard() {
        KeyboardActivity keyboard = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        // Only a key down is dispatched, and that alone moves the task to the back without
        // finishing the activity.
        keyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(keyboard).isTaskMovedToBack());
        assertFalse(keyboard.isFinishing());
    }
}

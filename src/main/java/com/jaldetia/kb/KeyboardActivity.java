/*
 * Turns the phone into a remote keyboard, numeric pad and touchpad for another machine. Key
 * presses and cursor moves are sent as serialized VirtualInput messages over one TCP socket.
 * onCreate reads the saved address and settings and starts ClientThread to connect. It then calls
 * init to work out every size from the screen width, and setupScreen to lay out the key rows and
 * attach touch listeners. Touches go through onTouch to click, or to TouchPadListener and the
 * three modifier listeners. All of these call sendKey or sendCursorMove, which queue an
 * AsyncSendVirtualInput on the serial executor. The static isActive flag gates sending: a
 * successful connect sets it and a failed write clears it. Label case and which overlay is shown
 * depend on isCaps, isShift, isZoom and isNumOn, which click reads and changes.
 */
package com.jaldetia.kb;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.transition.TransitionManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;
import com.jaldetia.kb.common.CustomSharedPreference;
import com.jaldetia.kb.common.Util;
import com.jaldetia.kb.model.Virtualinput;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * This activity is also the touch listener for most plain keys. Its onTouch sends ACTION_DOWN to
 * click and ACTION_UP to labelGo. The modifier keys and the touchpad use their own inner listener
 * classes instead.
 */
public class KeyboardActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * TCP port that ClientThread connects to on SERVER_IP; every message goes out through the
     * socket opened on this port.
     */
    private final int SERVER_PORT = 44444;
    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used on older platforms through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Touch state shared by click and the listeners. isCaps XOR isShift picks the letter case
     * shown in the popup label, isZoom records whether the enlarged layer is up, and isNumOn
     * records whether the numeric pad has been slid in. isZoomEnabled and pointerSpeed are copied
     * from preferences in onCreate and again after the settings screen returns.
     */
    boolean isShift=false, isCtrl=false, isAlt=false, isCaps=false, isZoom=false,isZoomEnabled,isNumOn=false;
    /**
     * Created on the main thread in onCreate, so runnables that background threads post through it
     * run on the UI thread, where views may be changed.
     */
    Handler handler;
    /**
     * Extra keys of the zoom layer (shift, ctrl, enter, backspace). They are hidden normally and
     * made visible only while isZoom is true.
     */
    RelativeLayout layerCtrl0,layerCtrl,layerEnter,layerBackspace	,layerShift,layerShift0;
    RelativeLayout layer2, numLayout, rootLayout;
    /**
     * Set true by ClientThread once the socket connects, and set false by AsyncSendVirtualInput
     * when a write fails. addTask drops every input while it is false, so nothing touches the
     * socket before it exists or after it has failed. Because it is static, it outlives a single
     * activity instance.
     */
    static boolean isActive;
    LayerDrawable layerDrawable;
    /**
     * Display size in pixels, read once in init. Every key size is derived from screenWidth, and
     * click also uses it to place the popup label over zoomed keys.
     */
    float screenWidth, screenHeight;
    /**
     * darkView dims the screen behind the open numeric pad, and darkForLayer dims it behind the
     * zoom layer.
     */
    View darkView, darkForLayer;
    /**
     * btnLabel is the popup that shows the typed character above a key. click moves it and sets
     * its text, and labelGo hides it after the finger lifts.
     */
    Button btnLabel, btnCaps;
    /**
     * Text sizes in dp for key captions and the small corner hints, computed in init from
     * generalSize.
     */
    float tvTextSize,btnTextSize;
    /**
     * Pixel sizes computed once in init. generalSize is the side of a normal key, and the other
     * sizes are multiples of it. px2 is minus 2dp in pixels and is used as a negative layer inset
     * on key backgrounds. pointerSpeed multiplies touchpad deltas.
     */
    int px2,generalSize, shiftSize,capslockSize,backspaceSize,altSize,pointerSpeed;
    /**
     * Written by ClientThread on a background thread and used by AsyncSendVirtualInput. A settings
     * change starts a new ClientThread, which replaces this reference with a new socket.
     */
    Socket socket;
    /**
     * Static host address, taken from preferences at start or from the settings result.
     * ClientThread resolves it when it runs.
     */
    public static String SERVER_IP;
    CustomSharedPreference sp;
    ImageView ivCaps, ivStatus, ivSetting;
    TextView tvStatus;
    /**
     * Request code passed to startActivityForResult in openSettings and matched in
     * onActivityResult.
     */
    public static final int REQUEST_SETTINGS=101;

    //for listening long pressing
    ShortTouchShift shiftListener;
    /**
     * Single instances shared by the main row key and its zoom-layer twin. Pressing either one
     * sets the same modifier flag.
     */
    ShortTouchCtrl ctrListener;
    ShortTouchAlt altListener;

    /**
     * Order matters here. The handler must exist before ClientThread starts, because that thread
     * posts the status change through it. init must run before setupScreen, which uses the sizes
     * and views that init sets. The status views that ClientThread's post updates are assigned in
     * init after the thread starts. This still works because the posted runnable cannot run on the
     * main thread until onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard);
        // Keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sp =  CustomSharedPreference.getSharedPreferenceInstance(KeyboardActivity.this);
        handler = new Handler();
        // With no saved address, no connection is tried and isActive stays false, so all input is
        // dropped until an address comes back from the settings screen.
        if (sp.getIp() != null) {
            SERVER_IP = sp.getIp();
            new Thread(new ClientThread()).start();
        }
        isZoomEnabled = sp.getIsZoomEnabled();
        pointerSpeed = sp.getPointerSpeed();

        init();
        setupScreen();
    }

    /**
     * With RESULT_OK, the new address from the "ip" extra is used and a new connection thread
     * starts. The zoom and pointer-speed settings are reread for any result code, so values the
     * settings screen already saved to preferences take effect even when it returns without OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_SETTINGS) {
            if (resultCode == RESULT_OK) {
                SERVER_IP = data.getStringExtra("ip");
                new Thread(new ClientThread()).start();
            }
            isZoomEnabled = sp.getIsZoomEnabled();
            pointerSpeed = sp.getPointerSpeed();
        }
    }

    /**
     * Creates the modifier listeners, finds the views used elsewhere, and sets both status dots.
     * It then derives every size from the screen width. For a 1920 px wide screen: generalSize =
     * (int)(1920 × 0.06825) = 131, backspace = (int)212.875 = 212, caps lock = (int)229.25 = 229,
     * shift = (int)294.75 = 294, alt = (int)163.75 = 163.
     */
    private void init() {
        shiftListener = new ShortTouchShift();
        ctrListener = new ShortTouchCtrl();
        altListener = new ShortTouchAlt();

        btnLabel = (Button) findViewById(R.id.btn_label);
        ivSetting = (ImageView)findViewById(R.id.iv_setting);
        ivStatus = (ImageView)findViewById(R.id.iv_status);
        ivCaps = (ImageView)findViewById(R.id.iv_caps);
        tvStatus = (TextView)findViewById(R.id.tv_status);
        // Starts the connection dot dark red with no stroke and the text offline.
        // toggleConnectionStatus changes both once a connection succeeds or a write fails.
        setSignal(ivStatus, Color.rgb(144,0,0), Color.rgb(0,0,0),0);
        tvStatus.setText(R.string.status_offline);
        // Caps indicator starts black with a 1-pixel yellowish stroke. The btn_cps case in click
        // later changes its fill color when caps is toggled.
        setSignal(ivCaps, Color.rgb(0,0,0), Color.rgb(183,179,6),1);
        btnCaps = (Button) findViewById(R.id.btn_cps);
        rootLayout = (RelativeLayout) findViewById(R.id.keyboard_layout);
        darkView = findViewById(R.id.dark_view);
        darkForLayer = findViewById(R.id.dark_for_layer);
        layer2 = (RelativeLayout) findViewById(R.id.layer_2);
        layerShift = (RelativeLayout) findViewById(R.id.layer_shift);
        layerShift0 = (RelativeLayout) findViewById(R.id.layer_shift0);
        layerBackspace = (RelativeLayout) findViewById(R.id.layer_bckspc);
        layerEnter = (RelativeLayout) findViewById(R.id.layer_enter);
        layerCtrl = (RelativeLayout) findViewById(R.id.layer_ctrl);
        layerCtrl0 = (RelativeLayout) findViewById(R.id.layer_ctrl0);
        // The settings icon uses the activity listener, so a touch on it goes through click to the
        // iv_setting case and opens settings.
        ivSetting.setOnTouchListener(this);

        // This first load is replaced in configKeyRow, which stores each freshly loaded key
        // background in this field.
        layerDrawable=(LayerDrawable)getResources().getDrawable(R.drawable.key);

        // getSize reports the current usable display size in pixels, so the key sizes follow the
        // orientation in use when init runs.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        generalSize =(int)(screenWidth * 0.06825);
        backspaceSize = (int)(generalSize*1.625);
        capslockSize = (int)(generalSize*1.75);
        shiftSize =  (int)(generalSize*2.25);
        altSize =  (int)(generalSize*1.25);
        // Integer division happens before the conversion. With generalSize 131, the caption size
        // comes from 393/10 = 39 px, and the corner hint size from 131/5 = 26 px.
        btnTextSize = Util.convertPixelsToDp(generalSize*3/10,this);
        tvTextSize = Util.convertPixelsToDp(generalSize/5,this);
        // Negated, so that multiplying by an inset flag of 1 gives a negative inset. This pulls
        // that side of the key background 2dp outward, and a flag of 0 leaves that side alone.
        px2=Util.convertDpToPixel(2,this)*-1;
    }



    /**
     * Sizes the main keyboard rows and the matching rows of the zoom layer, key by key, in the
     * same order, so each layer key lines up with its main key. Each loop configures the key
     * fetched in the previous step, then fetches the next. The last child is left for the call
     * after the loop, which uses width MATCH_PARENT to fill the rest of the row.
     */
    private void setupScreen() {
        //1st row of main keyboard
        TableRow tr0 = (TableRow) findViewById(R.id.tr0);
        // Each main row has a matching zoom-layer row with the same child order. Both are walked
        // by the same index, so the two layers must keep equal child counts.
        TableRow layerRow0 = (TableRow) findViewById(R.id.layer_row0);
        ViewGroup key = (ViewGroup) tr0.getChildAt(0);
        ViewGroup layerKey = (ViewGroup) layerRow0.getChildAt(0);
        // The first key is a quarter wider than normal, for example 131 × 5 / 4 = 163 px.
        configKeyRow(key, generalSize*5/4, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
        configKeyRow(layerKey, generalSize*5/4, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
        key=(ViewGroup) tr0.getChildAt(1);
        layerKey=(ViewGroup) layerRow0.getChildAt(1);
        // The loop body configures the child fetched before it, then fetches the next. It covers
        // children 1 to count − 2 and leaves the last child in key and layerKey.
        for(int i=1; i<tr0.getChildCount()-1; i++) {
            configKeyRow(key, generalSize, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
            configKeyRow(layerKey, generalSize, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
            key=(ViewGroup) tr0.getChildAt(i+1);
            layerKey=(ViewGroup) layerRow0.getChildAt(i+1);
        }
        // MATCH_PARENT lets the last key take all remaining width, so the row ends flush with the
        // screen edge whatever rounding the fixed sizes produced.
        configKeyRow(key, TableRow.LayoutParams.MATCH_PARENT, generalSize, 1, 0, 1, 0, KeyboardActivity.this);
        configKeyRow(layerKey, TableRow.LayoutParams.MATCH_PARENT, generalSize, 1, 0, 1, 0, KeyboardActivity.this);

        //2nd row of main keyboard
        TableRow tr1 = (TableRow)findViewById(R.id.tr1);
        TableRow layerRow1 = (TableRow) findViewById(R.id.layer_row1);
        key=(ViewGroup)tr1.getChildAt(0);
        layerKey=(ViewGroup) layerRow1.getChildAt(0);
        // The four trailing numbers are inset flags for left, top, right and bottom. This row sets
        // top and bottom as well, unlike the first row.
        configKeyRow(key, generalSize, generalSize, 1, 1, 0, 1, KeyboardActivity.this);
        configKeyRow(layerKey, generalSize, generalSize, 1, 1, 0, 1, KeyboardActivity.this);
        key=(ViewGroup)tr1.getChildAt(1);
        layerKey=(ViewGroup) layerRow1.getChildAt(1);
        for(int i=1; i<tr1.getChildCount()-1; i++) {
            configKeyRow(key, generalSize, generalSize, 1, 1, 0, 1, KeyboardActivity.this);
            configKeyRow(layerKey, generalSize, generalSize, 1, 1, 0, 1, KeyboardActivity.this);
            key = (ViewGroup) tr1.getChildAt(i + 1);
            layerKey = (ViewGroup) layerRow1.getChildAt(i + 1);
        }
        configKeyRow(key, TableRow.LayoutParams.MATCH_PARENT, generalSize,1,1,1,1, KeyboardActivity.this);
        configKeyRow(layerKey, TableRow.LayoutParams.MATCH_PARENT, generalSize,1,1,1,1, KeyboardActivity.this);


        //3rd row of main keyboard
        TableRow tableRow = (TableRow) findViewById(R.id.tableRow);
        TableRow layerRow2 = (TableRow) findViewById(R.id.layer_row2);
        key=(ViewGroup)tableRow.getChildAt(0);
        layerKey=(ViewGroup) layerRow2.getChildAt(0);
        // The third row opens with a key of backspaceSize width (212 px at a 131 px general size).
        // Its second key and the rest of the row use different inset flags.
        configKeyRow(key, backspaceSize, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
        configKeyRow(layerKey, backspaceSize, generalSize, 1, 0, 0, 0, KeyboardActivity.this);
        key=(ViewGroup)tableRow.getChildAt(1);
        layerKey=(ViewGroup) layerRow2.getChildAt(1);
        configKeyRow(key, generalSize, generalSize,1,0,1,0, KeyboardActivity.this);
        configKeyRow(layerKey, generalSize, generalSize,1,0,1,0, KeyboardActivity.this);
        key = (ViewGroup) tableRow.getChildAt(2);
        layerKey = (ViewGroup) layerRow2.getChildAt(2);
        // The loop starts at index 2 because children 0 and 1 were configured above with their own
        // widths and insets.
        for (int i=2; i<tableRow.getChildCount()-1; i++) {
            configKeyRow(key, generalSize, generalSize, 0, 0, 1, 0, KeyboardActivity.this);
            configKeyRow(layerKey, generalSize, generalSize, 0, 0, 1, 0, KeyboardActivity.this);
            key = (ViewGroup) tableRow.getChildAt(i+1);
            layerKey = (ViewGroup) layerRow2.getChildAt(i+1);
        }
        configKeyRow(key, TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 0, 1, 0, KeyboardActivity.this);
        configKeyRow(layerKey, TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 0, 1, 0, KeyboardActivity.this);

        //4th row of main keyboard
        TableRow tableRow2 = (TableRow) findViewById(R.id.tableRow2);
        TableRow layerRow3 = (TableRow) findViewById(R.id.layer_row3);
        key=(ViewGroup)tableRow2.getChildAt(0);
        layerKey = (ViewGroup) layerRow3.getChildAt(0);
        // The fourth row starts with a key of capslockSize width (229 px at a 131 px general
        // size).
        configKeyRow(key, capslockSize, generalSize, 1,1,0,0, KeyboardActivity.this);
        configKeyRow(layerKey, capslockSize, generalSize, 1,1,0,0, KeyboardActivity.this);
        key=(ViewGroup)tableRow2.getChildAt(1);
        layerKey=(ViewGroup) layerRow3.getChildAt(1);
        configKeyRow(key, generalSize, generalSize, 1,1,1,0, KeyboardActivity.this);
        configKeyRow(layerKey, generalSize, generalSize, 1,1,1,0, KeyboardActivity.this);
        key = (ViewGroup) tableRow2.getChildAt(2);
        layerKey = (ViewGroup) layerRow3.getChildAt(2);
        for (int i=2; i<tableRow2.getChildCount()-1; i++) {
            configKeyRow(key, generalSize, generalSize, 0, 1, 1, 0, KeyboardActivity.this);
            configKeyRow(layerKey, generalSize, generalSize, 0, 1, 1, 0, KeyboardActivity.this);
            key = (ViewGroup) tableRow2.getChildAt(i+1);
            layerKey = (ViewGroup) layerRow3.getChildAt(i+1);
        }
        configKeyRow(key,TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 1, 1, 0, KeyboardActivity.this);
        configKeyRow(layerKey,TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 1, 1, 0, KeyboardActivity.this);

        //5th row of main keyboard
        TableRow tableRow3 = (TableRow) findViewById(R.id.tableRow3);
        TableRow layerRow4 = (TableRow) findViewById(R.id.layer_row4);
        key=(ViewGroup) tableRow3.getChildAt(0);
        layerKey = (ViewGroup) layerRow4.getChildAt(0);
        // Both ends of the fifth row get shiftListener instead of the activity listener. Touching
        // either end sets isShift and sends SHIFT rather than going through click.
        configKeyRow(key, shiftSize,generalSize,1,1,0,1,shiftListener);
        configKeyRow(layerKey, shiftSize,generalSize,1,1,0,1,shiftListener);
        key=(ViewGroup) tableRow3.getChildAt(1);
        layerKey = (ViewGroup) layerRow4.getChildAt(1);
        configKeyRow(key, generalSize, generalSize,1,1,1,1, KeyboardActivity.this);
        configKeyRow(layerKey, generalSize, generalSize,1,1,1,1, KeyboardActivity.this);
        key = (ViewGroup) tableRow3.getChildAt(2);
        layerKey = (ViewGroup) layerRow4.getChildAt(2);
        for (int i=2; i<tableRow3.getChildCount()-1; i++) {
            configKeyRow(key, generalSize, generalSize, 0, 1, 1, 1, KeyboardActivity.this);
            configKeyRow(layerKey, generalSize, generalSize, 0, 1, 1, 1, KeyboardActivity.this);
            key = (ViewGroup) tableRow3.getChildAt(i+1);
            layerKey = (ViewGroup) layerRow4.getChildAt(i+1);
        }
        configKeyRow(key,TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 1, 1, 1, shiftListener);
        configKeyRow(layerKey,TableRow.LayoutParams.MATCH_PARENT, generalSize, 0, 1, 1, 1, shiftListener);

        //6th row of main keyboard
        TableRow tableRow4 = (TableRow) findViewById(R.id.tableRow4);
        // In the sixth row the child index is tracked by hand because the keys have mixed widths
        // and listeners. Child 0 gets ctrListener, and children 1 and 2 get shiftListener in the
        // short loop.
        TableRow layerRow5 = (TableRow) findViewById(R.id.layer_row5);
        key=(ViewGroup)tableRow4.getChildAt(0);
        layerKey = (ViewGroup) layerRow5.getChildAt(0);
        configKeyRow(key,generalSize,generalSize,1,0,1,0, ctrListener);
        configKeyRow(layerKey,generalSize,generalSize,1,0,1,0, ctrListener);
        key=(ViewGroup)tableRow4.getChildAt(1);
        layerKey = (ViewGroup) layerRow5.getChildAt(1);
        for ( int i=1;i<3; i++) {
            configKeyRow(key, generalSize, generalSize, 0, 0, 1, 0, shiftListener);
            configKeyRow(layerKey, generalSize, generalSize, 0, 0, 1, 0, shiftListener);
            key = (ViewGroup) tableRow4.getChildAt(i + 1);
            layerKey = (ViewGroup) layerRow5.getChildAt(i + 1);
        }
        // i names child 3, which key and layerKey already hold from the last loop step. It gets
        // the alt width and altListener.
        int i =3;
        configKeyRow(key,altSize,generalSize,0,0,1,0,altListener);
        configKeyRow(layerKey,altSize,generalSize,0,0,1,0,altListener);
        i++;

        key = (ViewGroup) tableRow4.getChildAt(i);
        layerKey=(ViewGroup) layerRow5.getChildAt(i);
        // Child 4 is five keys wide less two px2 steps. Since px2 is negative, a px2 of −4 gives
        // 131 × 5 − 8 = 647 px.
        configKeyRow(key,generalSize*5+px2*2,generalSize,0,0,1,0,KeyboardActivity.this);
        configKeyRow(layerKey,generalSize*5+px2*2,generalSize,0,0,1,0,KeyboardActivity.this);
        i++;
        key=(ViewGroup) tableRow4.getChildAt(i);
        layerKey = (ViewGroup) layerRow5.getChildAt(i);
        // Child 5 is a second alt-width key on altListener. Children after it up to the last one
        // use ctrListener in the loop below.
        configKeyRow(key,altSize,generalSize,0,0,0,0,altListener);
        configKeyRow(layerKey,altSize,generalSize,0,0,0,0,altListener);
        i++;
        key=(ViewGroup) tableRow4.getChildAt(i);
        layerKey = (ViewGroup) layerRow5.getChildAt(i);

        // The loop continues from the manual index with no initializer, applying ctrListener to
        // every child before the last one.
        for ( ; i<tableRow4.getChildCount()-1; i++) {
            configKeyRow(key,generalSize,generalSize,1,0,0,0,ctrListener);
            configKeyRow(layerKey,generalSize,generalSize,1,0,0,0,ctrListener);
            key=(ViewGroup)tableRow4.getChildAt(i+1);
            layerKey = (ViewGroup) layerRow5.getChildAt(i+1);
        }
        configKeyRow(key,TableRow.LayoutParams.MATCH_PARENT,generalSize,1,0,1,0,KeyboardActivity.this);
        configKeyRow(layerKey,TableRow.LayoutParams.MATCH_PARENT,generalSize,1,0,1,0,KeyboardActivity.this);

        // One LayoutParams object of capslockSize by generalSize is shared by the shift, backspace
        // and enter overlay keys. The two ctrl overlays get separate altSize params.
        TableRow.LayoutParams layerParams=new TableRow.LayoutParams(capslockSize,generalSize);
        layerShift.setLayoutParams(layerParams);
        layerBackspace.setLayoutParams(layerParams);
        layerEnter.setLayoutParams(layerParams);
        layerCtrl.setLayoutParams(new TableRow.LayoutParams(altSize,generalSize));
        layerCtrl0.setLayoutParams(new TableRow.LayoutParams(altSize,generalSize));

        TextView layerTv;
        layerTv=(TextView) layerShift.getChildAt(0);
        TextView layerTv2=(TextView) layerBackspace.getChildAt(0);
        // A third of a key square for the corner hint text, shared by the shift and backspace
        // overlays.
        RelativeLayout.LayoutParams layerTvParams=new RelativeLayout.LayoutParams(generalSize/3,generalSize/3);
        layerTv.setLayoutParams(layerTvParams);
        layerTv2.setLayoutParams(layerTvParams);
        layerTv2.setTextSize(tvTextSize);

        Button layerBtn=(Button) layerShift.getChildAt(1);
        Button layerBtn2=(Button) layerBackspace.getChildAt(1);
        layerBtn.setTextSize(btnTextSize);
        // The backspace overlay caption is set to nine tenths of the normal button text size.
        layerBtn2.setTextSize(btnTextSize*9/10);

        // Each overlay key gets its own background with its own inset flags (left, top, right,
        // bottom).
        setLayer(layerBackspace,0,0,1,0);
        setLayer(layerEnter,0,1,1,0);
        setLayer(layerCtrl,1,0,1,0);
        setLayer(layerCtrl0,0,0,1,0);
        setLayer(layerShift,0,0,1,0);
        setLayer(layerShift0,1,0,0,0);

        /////////// Setup for num pad. /////////

        numLayout = (RelativeLayout) findViewById(R.id.num_pad_layout);

        // Quarter-key padding keeps the window icon inset inside its square.
        ImageView btnWin =(ImageView) findViewById(R.id.btn_win);
        btnWin.setPadding(generalSize/4,generalSize/4,generalSize/4,generalSize/4);
        btnWin.setOnTouchListener(this);

        // Each numeric-pad row is walked the same way. A key is configured and then the next child
        // is fetched. On the last pass getChildAt is given an index one past the end, which the
        // platform answers with null, and the loop then stops. Keys are 6/5 of a normal key, 157
        // px at 131.
        TableRow numPadRow = (TableRow) findViewById(R.id.tableRow5);
        Button numKey= (Button) numPadRow.getChildAt(0);
        for(int j=0; j<numPadRow.getChildCount(); j++){
            numKey.setLayoutParams(new TableRow.LayoutParams(generalSize *6/5,generalSize *6/5));
            numKey.setTextSize(btnTextSize);
            setLayer(numKey, 0, 0, 1, 0);
            numKey.setOnTouchListener(KeyboardActivity.this);
            numKey=(Button)numPadRow.getChildAt(j + 1);
        }

        numPadRow=(TableRow) findViewById(R.id.tableRow6);
        numKey= (Button) numPadRow.getChildAt(0);

        for(int j=0; j<numPadRow.getChildCount(); j++){
            numKey.setLayoutParams(new TableRow.LayoutParams(generalSize *6/5,generalSize *6/5));
            numKey.setTextSize(btnTextSize);
            // Rows after the first also set the top inset flag. The first numeric row leaves its
            // top edge alone.
            setLayer(numKey, 0, 1, 1, 0);
            numKey.setOnTouchListener(KeyboardActivity.this);
            numKey = (Button) numPadRow.getChildAt(j + 1);
        }

        numPadRow=(TableRow) findViewById(R.id.tableRow7);
        numKey= (Button) numPadRow.getChildAt(0);
        for(int j=0; j<numPadRow.getChildCount(); j++){
            numKey.setLayoutParams(new TableRow.LayoutParams(generalSize *6/5,generalSize *6/5));
            numKey.setTextSize(btnTextSize);
            setLayer(numKey, 0, 1, 1, 0);
            numKey.setOnTouchListener(KeyboardActivity.this);
            numKey = (Button) numPadRow.getChildAt(j + 1);
        }

        numPadRow=(TableRow) findViewById(R.id.tableRow8);
        numKey= (Button) numPadRow.getChildAt(0);
        for(int j=0; j<numPadRow.getChildCount(); j++){
            numKey.setLayoutParams(new TableRow.LayoutParams(generalSize *6/5,generalSize *6/5));
            numKey.setTextSize(btnTextSize);
            setLayer(numKey,0,1,1,0);
            numKey.setOnTouchListener(KeyboardActivity.this);
            numKey = (Button) numPadRow.getChildAt(j + 1);
        }

        numPadRow=(TableRow) findViewById(R.id.tableRow9);
        numKey= (Button) numPadRow.getChildAt(0);
        for(int j=0; j<numPadRow.getChildCount(); j++){
            numKey.setLayoutParams(new TableRow.LayoutParams(generalSize *6/5,generalSize *6/5));
            numKey.setTextSize(btnTextSize);
            setLayer(numKey,0,1,1,0);
            numKey.setOnTouchListener(KeyboardActivity.this);
            numKey = (Button) numPadRow.getChildAt(j + 1);
        }

        // The numeric enter and plus keys sit outside the scanned rows, so they are styled and
        // given listeners on their own.
        Button numEnter = (Button) findViewById(R.id.btn_enter);
        numEnter.setTextSize(btnTextSize);
        setLayer(numEnter,0,1,1,0);
        numEnter.setOnTouchListener(KeyboardActivity.this);

        // The view with id button is the plus key; click maps that id to ADD.
        Button numPlus = (Button) findViewById(R.id.button);
        numPlus.setTextSize(btnTextSize);
        setLayer(numPlus,0,1,1,0);
        numPlus.setOnTouchListener(KeyboardActivity.this);


        //////// ARROWS //////////
        Button btnLeft = (Button) findViewById(R.id.btn_left);
        Button btnRight = (Button) findViewById(R.id.btn_right);
        Button btnUp = (Button) findViewById(R.id.btn_up);
        Button btnDown = (Button) findViewById(R.id.btn_down);
        // One params object is shared by all four arrows, each 8/5 of a key wide (131 × 8 / 5 =
        // 209 px) and one key tall.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(generalSize *8/5, generalSize);
        btnLeft.setLayoutParams(btnParams);
        btnUp.setLayoutParams(btnParams);
        btnDown.setLayoutParams(btnParams);
        btnRight.setLayoutParams(btnParams);
        btnLeft.setOnTouchListener(this);
        btnRight.setOnTouchListener(this);
        btnUp.setOnTouchListener(this);
        btnDown.setOnTouchListener(this);
        // Only the right arrow also sets the right inset flag.
        setLayer(btnLeft,1,0,0,0);
        setLayer(btnUp,1,0,0,0);
        setLayer(btnDown,1,0,0,0);
        setLayer(btnRight,1,0,1,0);

        // The arrow group is pinned to the bottom centre, a third of a key (43 px at 131) above
        // the bottom edge.
        LinearLayout arrowButtons = (LinearLayout) findViewById(R.id.arrow_buttons);
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arrowLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowLayoutParams.setMargins(0,0,0,generalSize/3);
        arrowButtons.setLayoutParams(arrowLayoutParams);

        // The popup label is one key wide and one and a half keys tall. click moves it by its own
        // height so it sits above the touched key.
        RelativeLayout.LayoutParams btnLabelParams = new RelativeLayout.LayoutParams(generalSize, generalSize*3/2);
        btnLabel.setLayoutParams(btnLabelParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams((int)(generalSize*1.3),(int)(generalSize*1.3));
        findViewById(R.id.logo).setLayoutParams(logoParams);


        ///////// TOUCH PAD ///////
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        imgParams.setMargins(generalSize/3,0,0,generalSize/3);
        findViewById(R.id.imageView).setLayoutParams(imgParams);

        View touchPad = findViewById(R.id.touch_pad);
        // The touchpad area is nine keys by four (1179 × 524 px at a 131 px key), placed under the
        // first row and centred.
        RelativeLayout.LayoutParams touchPadParams = new RelativeLayout.LayoutParams(generalSize*9, generalSize*4);
        touchPadParams.addRule(RelativeLayout.BELOW, R.id.tr0);
        touchPadParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        touchPad.setLayoutParams(touchPadParams);

        // The settings icon is pinned to the bottom-end corner. Its fifth-of-a-key padding shrinks
        // the drawn icon inside the touch square.
        RelativeLayout.LayoutParams ivSettingParams = new RelativeLayout.LayoutParams(generalSize, generalSize);
        ivSettingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivSettingParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        ivSettingParams.setMargins(0,0,generalSize/3,generalSize/3);
        ivSetting.setLayoutParams(ivSettingParams);
        ivSetting.setPadding(generalSize/5,generalSize/5,generalSize/5,generalSize/5);

        ///// MOUSEPAD ///////
        RelativeLayout.LayoutParams ivMousePadParams = new RelativeLayout.LayoutParams(generalSize, generalSize);
        ivMousePadParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ImageView ivMousePad = (ImageView) findViewById(R.id.btn_mousepad);
        ivMousePad.setLayoutParams(ivMousePadParams);
        ivMousePad.setPadding(generalSize/5,generalSize/5,generalSize/5,generalSize/5);

        // The mousepad toggle holder spans between the arrow group and the settings icon along the
        // bottom edge.
        RelativeLayout.LayoutParams mousePadLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mousePadLayoutParams.addRule(RelativeLayout.END_OF, R.id.arrow_buttons);
        mousePadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mousePadLayoutParams.addRule(RelativeLayout.START_OF, R.id.iv_setting);
        mousePadLayoutParams.setMargins(0,0,0,generalSize/3);
        ((RelativeLayout)ivMousePad.getParent()).setLayoutParams(mousePadLayoutParams);

        // Width 0 with weight 0.5 on each button makes the two mouse buttons split their parent's
        // width equally.
        LinearLayout.LayoutParams mouseBtnParams = new LinearLayout.LayoutParams(0, (int)(generalSize*1.2));
        mouseBtnParams.weight = 0.5f;
        Button btnMouseLeft = (Button)findViewById(R.id.btn_mouse_left);
        Button btnMouseRight = (Button)findViewById(R.id.btn_mouse_right);
        btnMouseLeft.setLayoutParams(mouseBtnParams);
        btnMouseRight.setLayoutParams(mouseBtnParams);

        // One listener object serves the pad and both mouse buttons. Only the pad uses its stored
        // coordinates, and the buttons take the ACTION_DOWN branch alone.
        TouchPadListener touchPadListener = new TouchPadListener();
        touchPad.setOnTouchListener(touchPadListener);
        btnMouseLeft.setOnTouchListener(touchPadListener);
        btnMouseRight.setOnTouchListener(touchPadListener);

        // The overlay shift and ctrl layers themselves also get the modifier listeners, so the
        // whole overlay area acts as the modifier key.
        layerShift.setOnTouchListener(shiftListener);
        layerShift0.setOnTouchListener(shiftListener);
        layerCtrl0.setOnTouchListener(ctrListener);
        layerCtrl.setOnTouchListener(ctrListener);
    }

    /**
     * Turns touchpad gestures into cursor deltas and left clicks, and mouse-button touches into
     * LBUTTON or RBUTTON. x and y hold the last touch position, so each move sends only the change
     * since the previous event.
     */
    private class TouchPadListener implements View.OnTouchListener {
        float x, y, dx, dy;
        boolean isClick;
        final Handler detectMouseClickOnTouchPad = new Handler();
        /**
         * Posted 200 ms after a finger goes down. When it runs, the touch is too long to count as
         * a tap.
         */
        Runnable longPressed = new Runnable() {
            public void run() {
                isClick = false;
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if (view.getId() == R.id.touch_pad) {
                switch (motionEvent.getAction()) {
                    // A tap is counted when the finger lifts within 200 ms without any move event
                    // in between. Both the delayed runnable and ACTION_MOVE clear isClick.
                    case MotionEvent.ACTION_DOWN :
                        x = motionEvent.getX();
                        y = motionEvent.getY();
                        isClick = true;
                        //Searching for short click of pad
                        detectMouseClickOnTouchPad.postDelayed(longPressed, 200);
                        break;

                    case MotionEvent.ACTION_UP :
                        // The pending runnable is removed first, so a slow tap's runnable cannot
                        // clear isClick for the next touch.
                        detectMouseClickOnTouchPad.removeCallbacks(longPressed);
                        if (isClick) {
                            sendKey(VirtualKeyCode.LBUTTON);
                        }
                        break;

                    // The delta is taken from the last reported point and scaled. A 3.5 px move at
                    // speed 2 sends 7. Any move cancels the tap, and the stored point is updated
                    // afterwards so deltas never add up twice.
                    case MotionEvent.ACTION_MOVE :
                        dx = motionEvent.getX() - x;
                        dy = motionEvent.getY() - y;
                        dx*= pointerSpeed;//Sensitivity adjustment
                        dy*= pointerSpeed;//Sensitivity adjustment
                        isClick = false;
                        sendCursorMove(dx, dy);
                        x = motionEvent.getX();
                        y = motionEvent.getY();
                        break;
                }
            } else {
                // Mouse buttons send on finger-down only. Any view here other than btn_mouse_left
                // sends RBUTTON.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (view.getId() == R.id.btn_mouse_left) {
                        sendKey(VirtualKeyCode.LBUTTON);
                    } else {
                        sendKey(VirtualKeyCode.RBUTTON);
                    }
                }
            }
            return false;
        }
    }

    /**
     * A zero delta in both axes is skipped, so move events without real movement put nothing on
     * the send queue.
     */
    private void sendCursorMove(float dx, float dy) {
        if (!(dx == 0 && dy == 0)) {
            Virtualinput.VirtualInput vi = Virtualinput.VirtualInput.newBuilder()
                    .setCursor(Virtualinput.VirtualInput.Cursor.newBuilder()
                            .setDx(dx).setDy(dy).build()).setIsCursorInput(true)
                    .build();
            addTask(vi);
        }
    }

    /**
     * Input is dropped, not queued, while isActive is false. SERIAL_EXECUTOR runs the tasks one at
     * a time in order, so one message's size prefix and body are never interleaved with another
     * message on the socket.
     */
    private void addTask(Virtualinput.VirtualInput vi) {
        if (isActive) new AsyncSendVirtualInput().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, vi);
    }

    /**
     * Each message carries one key code with isCursorInput false. Modifier listeners send the same
     * code on press and on release.
     */
    private void sendKey(int keyCode) {
        Virtualinput.VirtualInput vi = Virtualinput.VirtualInput.newBuilder().addKeyCode(keyCode).setIsCursorInput(false).build();
        addTask(vi);
    }

    /**
     * Shows the pad, the mouse buttons and the pad background together. hideTouchPad reverses all
     * three.
     */
    public void showTouchPad(View v) {
        toggleTouchPadVisibility(true);
        findViewById(R.id.touch_pad_background).setVisibility(View.VISIBLE);
    }


    public void hideTouchPad(View v) {
        toggleTouchPadVisibility(false);
        findViewById(R.id.touch_pad_background).setVisibility(View.GONE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden views take no layout space.
     */
    private void toggleTouchPadVisibility(boolean visible) {
        findViewById(R.id.touch_pad).setVisibility(visible?View.VISIBLE:View.GONE);
        findViewById(R.id.mouse_buttons_holder).setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Loads a fresh key background for each call and applies px2 times each side flag as the
     * inset. With a px2 of −4 and flags (0,1,1,0), the insets are 0, −4, −4, 0.
     */
    private void setLayer(View v,int left,int top,int right,int bottom){
        LayerDrawable drawable=(LayerDrawable)getResources().getDrawable(R.drawable.key);
        drawable.setLayerInset(0, px2 *left, px2 *top, px2 *right, px2 *bottom);
        v.setBackground(drawable);
    }

    /**
     * Expects a key container whose child 0 is the corner hint TextView and child 1 the caption
     * Button; other children would fail the casts. The listener goes on the Button, so touches on
     * the container outside the button do not reach it. The new background is also stored in the
     * layerDrawable field.
     */
    private void configKeyRow(ViewGroup viewGroup, int width, int height, int l, int t, int r, int b, View.OnTouchListener touchListener) {
        viewGroup.setLayoutParams(new TableRow.LayoutParams(width,height));
        TextView tv = (TextView) viewGroup.getChildAt(0);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(generalSize/3,generalSize/3));
        tv.setTextSize(tvTextSize);
        Button btn=(Button) viewGroup.getChildAt(1);
        btn.setTextSize(btnTextSize);
        btn.setOnTouchListener(touchListener);
        layerDrawable=(LayerDrawable)getResources().getDrawable(R.drawable.key);
        layerDrawable.setLayerInset(0, px2 *l, px2 *t, px2 *r, px2 *b);
        viewGroup.setBackground(layerDrawable);
    }

    private void setSignal(ImageView imageView, int color, int strokeColor,int strokeWidth){
        // mutate gives this copy its own state, so changing its color and stroke does not change
        // other users of the status drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.status).mutate();
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(strokeWidth,strokeColor);
        imageView.setImageDrawable(gradientDrawable);
    }
    /**
     * Changes views, so it must run on the UI thread. Background callers reach it by posting
     * through handler.
     */
    private void toggleConnectionStatus(boolean connected){
        if (connected){
            setSignal(ivStatus, Color.rgb(0,255,0), Color.rgb(0,0,0),0);
            tvStatus.setText("Online");
        } else {
            setSignal(ivStatus, Color.rgb(255, 0, 0), Color.rgb(0, 0, 0),0);
            tvStatus.setText("Offline");
        }
    }

    /**
     * Rotates the gear 90 degrees about its centre over 250 ms. It then starts the settings screen
     * after the same 250 ms, so the launch follows the animation. The result comes back in
     * onActivityResult.
     */
    public void openSettings() {
        RotateAnimation animation = new RotateAnimation(0,90,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(0);
        animation.setDuration(250);
        ivSetting.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent it = new Intent(KeyboardActivity.this, SettingsActivity.class);
                startActivityForResult(it, REQUEST_SETTINGS);
            }
        }, 250);

    }
    /**
     * Returns false for every action, so the event is not consumed here and the view's own touch
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v , MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                click(v,event);
                break;
            case MotionEvent.ACTION_UP :
                labelGo();
        }
        return false;
    }

    /**
     * Back sends the task to the background instead of finishing the activity, so the activity and
     * its open socket stay alive.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sliding the numeric pad back is done by re-anchoring it at END_OF the third row, with a
     * delayed transition so the change animates. The btn_num case opens it by anchoring it to the
     * parent end instead.
     */
    private void closeNum(){
        TransitionManager.beginDelayedTransition(rootLayout);
        RelativeLayout.LayoutParams setParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setParams.addRule(RelativeLayout.END_OF, R.id.tableRow);
        setParams.addRule(RelativeLayout.BELOW, R.id.status_bar);
        numLayout.setLayoutParams(setParams);
        darkView.setVisibility(View.GONE);
        isNumOn=false;
    }
    /**
     * Hides the popup label 150 ms after the finger lifts, so a quick tap still shows the
     * character briefly.
     */
    private void labelGo(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btnLabel.setVisibility(View.GONE);
            }
        },150);
    }

    /**
     * Handles a key press in stages. A zoom-tagged key (when zoom is enabled) first closes an open
     * numeric pad, or opens the zoom layer if it is closed; in both cases nothing is typed. Any
     * untagged touch while zoomed only closes the zoom layer, and any non-numeric touch while the
     * pad is open only closes the pad. Only then is the label placed and the key sent by view id.
     */
    private void click(View v ,MotionEvent p) {
        if (v.getTag()!=null && (v.getTag().equals("num") || (v.getTag().equals("zoom") && isZoomEnabled))){
            // This branch is reached for zoom-tagged keys only. A num-tagged key passes through it
            // and falls through to the send step.
            if(!v.getTag().equals("num")) {
                if (isNumOn) {
                    closeNum();
                    return;
                } else {
                    // The first touch on a zoom key while not zoomed only scales the layer up and
                    // shows the overlay keys. The key is typed on a later touch, once isZoom is
                    // true.
                    if (!isZoom) {
                        darkForLayer.setVisibility(View.VISIBLE);
                        Animator scaleAnimation= AnimatorInflater.loadAnimator(this, R.animator.scale);
                        scaleAnimation.setTarget(layer2);
                        scaleAnimation.start();
                        layerShift.setVisibility(View.VISIBLE);
                        layerShift0.setVisibility(View.VISIBLE);
                        layerBackspace.setVisibility(View.VISIBLE);
                        layerEnter.setVisibility(View.VISIBLE);
                        layerCtrl.setVisibility(View.VISIBLE);
                        layerCtrl0.setVisibility(View.VISIBLE);
                        isZoom = true;
                        return;
                    }
                }
            }
        }else{
            // A touch on a key that is not zoom-tagged, or on any key while zoom is disabled,
            // scales the layer down and hides the overlays. The touch that closes the zoom layer
            // types nothing.
            if(isZoom){
                Animator scaleAnimation= AnimatorInflater.loadAnimator(this, R.animator.scaledown);
                scaleAnimation.setTarget(layer2);
                scaleAnimation.start();
                layerShift.setVisibility(View.INVISIBLE);
                layerShift0.setVisibility(View.INVISIBLE);
                layerBackspace.setVisibility(View.INVISIBLE);
                layerEnter.setVisibility(View.INVISIBLE);
                layerCtrl.setVisibility(View.INVISIBLE);
                layerCtrl0.setVisibility(View.INVISIBLE);
                darkForLayer.setVisibility(View.GONE);
                isZoom=false;
                return;
            }
        }
        // While the numeric pad is open, the first touch on any key without the num tag just
        // closes it.
        if(isNumOn && (v.getTag()==null || !v.getTag().equals("num"))){
            closeNum();
            return;
        }
        // The label is placed from the key container (parent) and its row (grandParent). For a
        // zoomed key the position is scaled: a container at x = 500 on a 1920 px screen puts the
        // label at 500 × 1.2 − 192 = 408. Any NullPointerException in this block is caught and
        // printed, so the touch does not end the activity.
        try {
            View parent = ((View)v.getParent()),
                    grandParent = ((View)parent.getParent());
            if(v.getTag()!=null && v.getTag().equals("zoom")){
                if (isZoom){
                    btnLabel.setX((float)(parent.getX()*1.2-screenWidth*0.1));
                    btnLabel.setY((float) (grandParent.getY()*1.2-btnLabel.getHeight()));
                } else {
                    btnLabel.setX(parent.getX());
                    // A zoom key outside the zoom layer gets its label half a key lower than
                    // ordinary keys.
                    btnLabel.setY(grandParent.getY()+generalSize/2-btnLabel.getHeight());
                }
            } else {
                btnLabel.setX(parent.getX());
                btnLabel.setY(grandParent.getY()-btnLabel.getHeight());
            }

            btnLabel.setVisibility(View.VISIBLE);
            switch (v.getId()) {
                case R.id.btn_A :
                    // Caps lock and a held shift cancel each other. With both on, the label shows
                    // lowercase. Only the label changes; the same key code is sent either way.
                    if (isCaps ^ isShift)
                        btnLabel.setText("A");
                    else
                        btnLabel.setText("a");
                    sendKey(VirtualKeyCode.VK_A);
                    break;

                case R.id.btn_b :
                    if (isCaps ^ isShift)
                        btnLabel.setText("B");
                    else
                        btnLabel.setText("b");
                    sendKey(VirtualKeyCode.VK_B);
                    break;

                case R.id.btn_c :
                    if (isCaps ^ isShift)
                        btnLabel.setText("C");
                    else
                        btnLabel.setText("c");
                    sendKey(VirtualKeyCode.VK_C);
                    break;

                case R.id.btn_d :
                    if (isCaps ^ isShift)
                        btnLabel.setText("D");
                    else
                        btnLabel.setText("d");
                    sendKey(VirtualKeyCode.VK_D);
                    break;

                case R.id.btn_e :
                    if (isCaps ^ isShift)
                        btnLabel.setText("E");
                    else
                        btnLabel.setText("e");
                    sendKey(VirtualKeyCode.VK_E);
                    break;

                case R.id.btn_f :
                    if (isCaps ^ isShift)
                        btnLabel.setText("F");
                    else
                        btnLabel.setText("f");
                    sendKey(VirtualKeyCode.VK_F);
                    break;

                case R.id.btn_g :
                    if (isCaps ^ isShift)
                        btnLabel.setText("G");
                    else
                        btnLabel.setText("g");
                    sendKey(VirtualKeyCode.VK_G);
                    break;

                case R.id.btn_h :
                    if (isCaps ^ isShift)
                        btnLabel.setText("H");
                    else
                        btnLabel.setText("h");
                    sendKey(VirtualKeyCode.VK_H);
                    break;

                case R.id.btn_i :
                    if (isCaps ^ isShift)
                        btnLabel.setText("I");
                    else
                        btnLabel.setText("i");
                    sendKey(VirtualKeyCode.VK_I);
                    break;

                case R.id.btn_j :
                    if (isCaps ^ isShift)
                        btnLabel.setText("J");
                    else
                        btnLabel.setText("j");
                    sendKey(VirtualKeyCode.VK_J);
                    break;

                case R.id.btn_k :
                    if (isCaps ^ isShift)
                        btnLabel.setText("K");
                    else
                        btnLabel.setText("k");
                    sendKey(VirtualKeyCode.VK_K);
                    break;

                case R.id.btn_l :
                    if (isCaps ^ isShift)
                        btnLabel.setText("L");
                    else
                        btnLabel.setText("l");
                    sendKey(VirtualKeyCode.VK_L);
                    break;

                case R.id.btn_m :
                    if (isCaps ^ isShift)
                        btnLabel.setText("M");
                    else
                        btnLabel.setText("m");
                    sendKey(VirtualKeyCode.VK_M);
                    break;

                case R.id.btn_n :
                    if (isCaps ^ isShift)
                        btnLabel.setText("N");
                    else
                        btnLabel.setText("n");
                    sendKey(VirtualKeyCode.VK_N);
                    break;

                case R.id.btn_o :
                    if (isCaps ^ isShift)
                        btnLabel.setText("O");
                    else
                        btnLabel.setText("o");
                    sendKey(VirtualKeyCode.VK_O);
                    break;

                case R.id.btn_p :
                    if (isCaps ^ isShift)
                        btnLabel.setText("P");
                    else
                        btnLabel.setText("p");
                    sendKey(VirtualKeyCode.VK_P);
                    break;

                case R.id.btn_q :
                    if (isCaps ^ isShift)
                        btnLabel.setText("Q");
                    else
                        btnLabel.setText("q");
                    sendKey(VirtualKeyCode.VK_Q);
                    break;

                case R.id.btn_r :
                    if (isCaps ^ isShift)
                        btnLabel.setText("R");
                    else
                        btnLabel.setText("r");
                    sendKey(VirtualKeyCode.VK_R);
                    break;

                case R.id.btn_s :
                    if (isCaps ^ isShift)
                        btnLabel.setText("S");
                    else
                        btnLabel.setText("s");
                    sendKey(VirtualKeyCode.VK_S);
                    break;

                case R.id.btn_t :
                    if (isCaps ^ isShift)
                        btnLabel.setText("T");
                    else
                        btnLabel.setText("t");
                    sendKey(VirtualKeyCode.VK_T);
                    break;

                case R.id.btn_u :
                    if (isCaps ^ isShift)
                        btnLabel.setText("U");
                    else
                        btnLabel.setText("u");
                    sendKey(VirtualKeyCode.VK_U);
                    break;

                case R.id.btn_v :
                    if (isCaps ^ isShift)
                        btnLabel.setText("V");
                    else
                        btnLabel.setText("v");
                    sendKey(VirtualKeyCode.VK_V);
                    break;

                case R.id.btn_w :
                    if (isCaps ^ isShift)
                        btnLabel.setText("W");
                    else
                        btnLabel.setText("w");
                    sendKey(VirtualKeyCode.VK_W);
                    break;

                case R.id.btn_x :
                    if (isCaps ^ isShift)
                        btnLabel.setText("X");
                    else
                        btnLabel.setText("x");
                    sendKey(VirtualKeyCode.VK_X);
                    break;

                case R.id.btn_y :
                    if (isCaps ^ isShift)
                        btnLabel.setText("Y");
                    else
                        btnLabel.setText("y");
                    sendKey(VirtualKeyCode.VK_Y);
                    break;

                case R.id.btn_z :
                    if (isCaps ^ isShift)
                        btnLabel.setText("Z");
                    else
                        btnLabel.setText("z");
                    sendKey(VirtualKeyCode.VK_Z);
                    break;

                // Digit and punctuation labels follow shift alone, since caps lock has no effect
                // on them here.
                case R.id.btn_1 :
                    if (isShift)
                        btnLabel.setText("!");
                    else
                        btnLabel.setText("1");
                    sendKey(VirtualKeyCode.VK_1);
                    break;

                case R.id.btn_2 :
                    if (isShift)
                        btnLabel.setText("@");
                    else
                        btnLabel.setText("2");
                    sendKey(VirtualKeyCode.VK_2);
                    break;

                case R.id.btn_3 :
                    if (isShift)
                        btnLabel.setText("#");
                    else
                        btnLabel.setText("3");
                    sendKey(VirtualKeyCode.VK_3);
                    break;

                case R.id.btn_4 :
                    if (isShift)
                        btnLabel.setText("$");
                    else
                        btnLabel.setText("4");
                    sendKey(VirtualKeyCode.VK_4);
                    break;

                case R.id.btn_5 :
                    if (isShift)
                        btnLabel.setText("%");
                    else
                        btnLabel.setText("5");
                    sendKey(VirtualKeyCode.VK_5);
                    break;

                case R.id.btn_6 :
                    if (isShift)
                        btnLabel.setText("^");
                    else
                        btnLabel.setText("6");
                    sendKey(VirtualKeyCode.VK_6);
                    break;

                case R.id.btn_7 :
                    if (isShift)
                        btnLabel.setText("&");
                    else
                        btnLabel.setText("7");
                    sendKey(VirtualKeyCode.VK_7);
                    break;

                case R.id.btn_8 :
                    if (isShift)
                        btnLabel.setText("*");
                    else
                        btnLabel.setText("8");
                    sendKey(VirtualKeyCode.VK_8);
                    break;

                case R.id.btn_9 :
                    if (isShift)
                        btnLabel.setText("(");
                    else
                        btnLabel.setText("9");
                    sendKey(VirtualKeyCode.VK_9);
                    break;

                case R.id.btn_0 :
                    if (isShift)
                        btnLabel.setText(")");
                    else
                        btnLabel.setText("0");
                    sendKey(VirtualKeyCode.VK_0);
                    break;

                // Keys without a printable character hide the popup label at once instead of
                // waiting for labelGo.
                case R.id.btn_space :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.SPACE);
                    break;

                case R.id.btn_bckspc :
                // The zoom-layer backspace sends the same code as the main one.
                case R.id.layer_btn_bckspc:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.BACK);
                    break;

                case R.id.btn_num_in :
                    btnLabel.setVisibility(View.GONE);
                    closeNum();
                    break;

                case R.id.btn_layer_enter :
                // The zoom-layer enter, main enter and numeric enter all send RETURN.
                case R.id.btn_enter_o :
                case R.id.btn_enter :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.RETURN);
                    break;

                // Opens the numeric pad. It dims the screen, re-anchors the pad to the parent end
                // with an animated transition, and sets isNumOn. The next non-numeric touch is
                // then caught earlier in this method.
                case R.id.btn_num :
                    btnLabel.setVisibility(View.GONE);
                    darkView.setVisibility(View.VISIBLE);
                    TransitionManager.beginDelayedTransition(rootLayout);
                    RelativeLayout.LayoutParams setParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    setParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    setParams.addRule(RelativeLayout.BELOW, R.id.status_bar);
                    numLayout.setLayoutParams(setParams);
                    isNumOn=true;
                    break;

                // Toggles the local caps flag and the indicator color, then sends CAPITAL to the
                // host. The flag drives label case and is checked again by ClientThread after a
                // connect.
                case R.id.btn_cps :
                    btnLabel.setVisibility(View.GONE);
                    GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.status).mutate();
                    if (isCaps) {
                        gradientDrawable.setColor(Color.rgb(1,5,8));
                        ivCaps.setImageDrawable(gradientDrawable);
                        isCaps = false;
                    } else {
                        gradientDrawable.setColor(Color.rgb(183,179,6));
                        ivCaps.setImageDrawable(gradientDrawable);
                        isCaps = true;
                    }
                    sendKey(VirtualKeyCode.CAPITAL);
                    break;

                case R.id.btn_up :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.UP);
                    break;

                case R.id.btn_down :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.DOWN);
                    break;

                case R.id.btn_left :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.LEFT);
                    break;

                case R.id.btn_right :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.RIGHT);
                    break;

                case R.id.btn_tab :
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.TAB);
                    break;

                case R.id.num_dot:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.DECIMAL);
                    break;

                case R.id.num_into:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.MULTIPLY);
                    break;

                // NEXT and PRIOR are the page-down and page-up codes in this key-code naming.
                case R.id.num_dwn:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NEXT);
                    break;

                case R.id.num_up:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.PRIOR);
                    break;

                case R.id.num_0:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD0);
                    break;

                case R.id.num_1:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD1);
                    break;

                case R.id.num_2:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD2);
                    break;

                case R.id.num_3:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD3);
                    break;

                case R.id.num_4:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD4);
                    break;

                case R.id.num_5:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD5);
                    break;

                case R.id.num_6:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD6);
                    break;

                case R.id.num_7:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD7);
                    break;

                case R.id.num_8:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD8);
                    break;

                case R.id.num_9:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.NUMPAD9);
                    break;

                // The id button belongs to the numeric plus key set up in setupScreen.
                case R.id.button:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.ADD);
                    break;

                case R.id.num_sub:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.SUBTRACT);
                    break;

                case R.id.num_del:
                // The numeric and main delete keys both send DELETE.
                case R.id.btn_del:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.DELETE);
                    break;

                case R.id.num_div:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.DIVIDE);
                    break;

                case R.id.num_end:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.END);
                    break;

                case R.id.num_hm:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.HOME);
                    break;
                case R.id.btn_win:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.LWIN);
                    break;

                // The settings icon is routed here through the activity listener and launches
                // settings after its rotate animation.
                case R.id.iv_setting:
                    btnLabel.setVisibility(View.GONE);
                    openSettings();
                    break;

                case R.id.btn_esc:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.ESCAPE);
                    break;

                case R.id.btn_f1:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F1);
                    break;

                case R.id.btn_f2:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F2);
                    break;

                case R.id.btn_f3:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F3);
                    break;

                case R.id.btn_f4:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F4);
                    break;

                case R.id.btn_f5:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F5);
                    break;

                case R.id.btn_f6:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F6);
                    break;

                case R.id.btn_f7:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F7);
                    break;

                case R.id.btn_f8:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F8);
                    break;

                case R.id.btn_f9:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F9);
                    break;

                case R.id.btn_f10:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F10);
                    break;

                case R.id.btn_f11:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F11);
                    break;

                case R.id.btn_f12:
                    btnLabel.setVisibility(View.GONE);
                    sendKey(VirtualKeyCode.F12);
                    break;

                // OEM codes name physical keys, not characters. The label shows the character that
                // key gives with or without shift.
                case R.id.btn_eq:
                    if (isShift)
                        btnLabel.setText("+");
                    else
                        btnLabel.setText("=");
                    sendKey(VirtualKeyCode.OEM_PLUS);
                    break;

                case R.id.btn_cm:
                    if (isShift)
                        btnLabel.setText("<");
                    else
                        btnLabel.setText(",");
                    sendKey(VirtualKeyCode.OEM_COMMA);
                    break;

                case R.id.btn_stp:
                    if (isShift)
                        btnLabel.setText(">");
                    else
                        btnLabel.setText(".");
                    sendKey(VirtualKeyCode.OEM_PERIOD);
                    break;

                case R.id.btn_invrtd:
                    if (isShift)
                        btnLabel.setText("\"");
                    else
                        btnLabel.setText("'");
                    sendKey(VirtualKeyCode.OEM_7);
                    break;

                case R.id.btn_sym1:
                    if (isShift)
                        btnLabel.setText("~");
                    else
                        btnLabel.setText("`");
                    sendKey(VirtualKeyCode.OEM_3);
                    break;

                case R.id.btn_sqbr1:
                    if (isShift)
                        btnLabel.setText("{");
                    else
                        btnLabel.setText("[");
                    sendKey(VirtualKeyCode.OEM_4);
                    break;

                case R.id.btn_sqbr2:
                    if (isShift)
                        btnLabel.setText("}");
                    else
                        btnLabel.setText("]");
                    sendKey(VirtualKeyCode.OEM_6);
                    break;

                case R.id.btn_slash:
                    if (isShift)
                        btnLabel.setText("?");
                    else
                        btnLabel.setText("/");
                    sendKey(VirtualKeyCode.OEM_2);
                    break;

                case R.id.btn_slash1:
                    if (isShift)
                        btnLabel.setText("|");
                    else
                        btnLabel.setText("\\");
                    sendKey(VirtualKeyCode.OEM_5);
                    break;

                case R.id.btn_semicoln:
                    if (isShift)
                        btnLabel.setText(":");
                    else
                        btnLabel.setText(";");
                    sendKey(VirtualKeyCode.OEM_1);
                    break;

                case R.id.btn_sub:
                    if (isShift)
                        btnLabel.setText("_");
                    else
                        btnLabel.setText("-");
                    sendKey(VirtualKeyCode.OEM_MINUS);
                    break;

            }
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /////SHORT TOUCH
    private class ShortTouchShift implements View.OnTouchListener {

        /**
         * Sets isShift while the key is held, so letter and symbol labels show their shifted form.
         * SHIFT is sent both on press and on release. Other actions, including cancel, leave the
         * flag unchanged.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN :
                    isShift = true;
                    sendKey(VirtualKeyCode.SHIFT);
                    break;
                case MotionEvent.ACTION_UP :
                    isShift = false;
                    sendKey(VirtualKeyCode.SHIFT);
                    break;
            }
            return false;
        }
    }

    private class ShortTouchCtrl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Sets isCtrl while held and sends CONTROL on press and again on release.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN :
                    isCtrl = true;
                    sendKey(VirtualKeyCode.CONTROL);
                    break;
                case MotionEvent.ACTION_UP :
                    isCtrl = false;
                    sendKey(VirtualKeyCode.CONTROL);
                    break;
            }
            return false;
        }
    }

    private class ShortTouchAlt implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // MENU is the alt key code in this key-code naming. It is sent on press and again on
            // release, and isAlt follows the finger.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN :
                    isAlt = true;
                    sendKey(VirtualKeyCode.MENU);
                    break;
                case MotionEvent.ACTION_UP :
                    isAlt = false;
                    sendKey(VirtualKeyCode.MENU);
                    break;
            }
            return false;
        }
    }

    /**
     * Runs on its own thread because resolving the host and opening the socket both block. On
     * success it marks the link active, sends CAPITAL again if caps is on locally, and posts the
     * online status to the UI thread. On IOException the trace is printed and both isActive and
     * the status are left unchanged.
     */
    private class ClientThread implements Runnable {
        @Override
        public void run() {
            try {
                InetAddress serverAddr = InetAddress.getByName(SERVER_IP);
                socket = new Socket(serverAddr, SERVER_PORT);
                isActive = true;
                // Runs after isActive is set, because addTask would otherwise drop this key.
                if (isCaps) {
                    sendKey(VirtualKeyCode.CAPITAL);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        toggleConnectionStatus(true);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one message: first Util.toBytes of its serialized size, then the message bytes, both
     * to the socket's output stream. Only the first argument is used.
     */
    private class AsyncSendVirtualInput extends AsyncTask<Virtualinput.VirtualInput, Void, Void> {

        @Override
        protected Void doInBackground(Virtualinput.VirtualInput... virtualInput) {
            try {
                byte[] size = Util.toBytes(virtualInput[0].getSerializedSize());
                socket.getOutputStream().write(size);
                virtualInput[0].writeTo(socket.getOutputStream());
            } catch (IOException e) {
                // After a failed write, isActive is cleared so later input is dropped until a new
                // ClientThread connects. The offline status is posted to the UI thread because
                // this method runs in the background.
                isActive = false;
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            toggleConnectionStatus(false);
                        }
                    });
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                e.printStackTrace();
            }
            return null;
        }
    }
}

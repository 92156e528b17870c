/*
 * Lets the user enter the PC's IP address, turn zoom on or off and set pointer speed, all stored
 * through the preference wrapper sp. onCreate fills the views from stored values and wires the
 * listeners. The connect button checks the IP, saves it and returns it to the caller as an "ip"
 * extra with RESULT_OK, while the up button returns RESULT_CANCELED. When KeyboardActivity reports
 * it is active, its current server IP is shown. Checkbox and seek bar changes are saved at once,
 * not when the screen closes.
 */
package com.jaldetia.kb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldetia.kb.common.CustomSharedPreference;

/**
 * Activity to handle connection of phone with client(pc).
 */

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Preference wrapper obtained in onCreate; every listener below reads or writes through it, so
     * none may run before onCreate.
     */
    CustomSharedPreference sp;
    EditText etIp;
    /**
     * Holds the stored IP at start, then the trimmed text from the last connect attempt.
     */
    String ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        sp = CustomSharedPreference.getSharedPreferenceInstance(this);
        ip = sp.getIp();

        // getSupportActionBar returns null when the theme has no action bar; the catch keeps the
        // screen working without the up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        etIp = (EditText) findViewById(R.id.et_ip);
        // With no saved IP the field keeps whatever text the layout gives it.
        if (ip != null) {
            etIp.setText(ip);
        }

        //Remove focus from Edittext using clearFocus();
        etIp.clearFocus();

        Button btnConnect = (Button) findViewById(R.id.btn_connect);
        btnConnect.setOnClickListener(this);

        CheckBox cbEnableZoom = (CheckBox) findViewById(R.id.cb_enable_zoom);
        cbEnableZoom.setChecked(sp.getIsZoomEnabled());
        cbEnableZoom.setOnCheckedChangeListener(this);

        // Reads static fields of KeyboardActivity, so the connected box is only shown once that
        // activity has set isActive; otherwise it stays as the layout declares it.
        if (KeyboardActivity.isActive) {
            TextView tvConnectedIp = (TextView) findViewById(R.id.tv_connected_ip);
            View connectedIpBox = findViewById(R.id.connected_ip_box);

            tvConnectedIp.setText(KeyboardActivity.SERVER_IP);
            connectedIpBox.setVisibility(View.VISIBLE);
        }

        final SeekBar pointerSpeed = (SeekBar) findViewById(R.id.sb_pointer_speed);
        final TextView tvPointerSpeed = (TextView) findViewById(R.id.tv_pointer_speed);
        // The label shows the stored multiplier with an x prefix, so a stored 3 shows "x3".
        pointerSpeed.setProgress(sp.getPointerSpeed());
        tvPointerSpeed.setText("x" + sp.getPointerSpeed());
        pointerSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                // Keeps the speed at least 1: dragging to 0 snaps the bar back to 1, and 1 is what
                // gets stored and shown.
                if (progress == 0) {
                    progress = 1;
                    pointerSpeed.setProgress(progress);
                }
                sp.setPointerSpeed(progress);
                tvPointerSpeed.setText("x" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = new Intent();

        // Every item returns true below, so the menu event is consumed even when it is not the
        // home button.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        // code to connect with the devices.
        switch (view.getId()) {
            case R.id.btn_connect:
                if (etIp.getText() != null) {
                    ip = etIp.getText().toString().trim();

                    // Validate IP address
                    String regex = "\\.";
                    String[] parts = ip.split(regex);

                    if (parts.length == 4) {
                        // Saved before finishing so the next onCreate pre-fills the field with it.
                        sp.setIp(ip);

                        Intent intent = new Intent();
                        intent.putExtra("ip", ip);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(this, "Please enter a valid IP.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please enter an IP.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // Saves the new state at once; getIsZoomEnabled reads it back on the next onCreate.
        sp.setIsZoomEnabled(buttonView.isChecked());
    }

    public void shareText(View view) {
        Intent sendIntent = new Intent();
        // Sends the download link string as plain text; createChooser lets the user pick the
        // sharing app each time.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,  "Kb PC Client Download Link");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.kb_pc_client_download_link));
        startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
    }
}

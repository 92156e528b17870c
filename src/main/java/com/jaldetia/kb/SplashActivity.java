/*
 * Shows the splash layout and, once the screen has stayed resumed for one second, opens
 * KeyboardActivity and finishes itself. onResume sets the isResume flag and posts the task, and
 * onPause clears both, so leaving early starts a fresh one-second wait on return.
 */
package com.jaldetia.kb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity to shows the splash screen.
 */

public class SplashActivity extends AppCompatActivity {

    private boolean isResume;
    /**
     * Created while the activity is built on the main thread, so the delayed task runs there too.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pause within the 1000 ms delay removes the task. The next onResume posts a new
                // one.
                if (isResume) {
                    Intent intent = new Intent(SplashActivity.this,
                            KeyboardActivity.class);
                    startActivity(intent);
                    // Finishing drops the splash, so back from the keyboard screen does not return
                    // here.
                    finish();
                }
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        isResume = false;
        // A null token removes every pending callback and message of this handler, which here is
        // only the launch task.
        handler.removeCallbacksAndMessages(null);
        super.onPause();

    }
}

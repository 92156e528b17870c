/*
 * The app's start. On a phone, Android launches the launcher activity; here Robolectric is that
 * host, and this does its part and no more. Run it as the README says:
 *   mvn -B -q test -Dtest=StartApp [-Dkb.ip=ADDRESS]
 * With -Dkb.ip the address is saved as the PC address, as the settings screen would save it.
 */
package com.jaldetia.kb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jaldetia.kb.common.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Creates and shows the activity that the intent names, as Android does on startActivity. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity. setup()
        // takes it through create, start, resume and visible, so its views are laid out.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String ip = System.getProperty("kb.ip");
        if (ip != null) {
            CustomSharedPreference.getSharedPreferenceInstance(app).setIp(ip);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);

        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // One second of looper time lets the splash's one-second hand-off run, so the keyboard is
        // the next started activity.
        mainLooper.idleFor(Duration.ofSeconds(1));
        Activity keyboard = start(shadowOf(splash).getNextStartedActivity());

        TextView status = keyboard.findViewById(R.id.tv_status);
        String shown = null;
        // 50 rounds of 100 ms gives about five seconds. A status is printed only when it differs
        // from the last one printed.
        for (int i = 0; i < 50; i++) {
            mainLooper.idleFor(Duration.ofMillis(100));
            // idleFor only moves the looper clock. The real sleep gives the connection's own
            // thread time to run.
            Thread.sleep(100);
            if (!status.getText().toString().equals(shown)) {
                shown = status.getText().toString();
                System.out.println("Kb status: " + shown);
            }
        }
    }
}

/*
 * Tests SplashActivity, which the package's launch intent must name. Its hand-off to
 * KeyboardActivity is timed on the main looper's clock: the keyboard starts after exactly one
 * second of resumed time, and the splash then finishes.
 */
package com.jaldetia.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTestBase {

    private ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The activity is only created, started and resumed, so a test can pause and resume it
        // through the controller.
        return Robolectric.buildActivity(SplashActivity.class, launcher).create().start().resume();
    }

    @Test
    public void handsOnToTheKeyboardAfterOneSecondAndFinishes() {
        SplashActivity splash = launch().get();
        // Nothing has started at 999 ms; at 1000 ms the keyboard starts and the splash is
        // finishing.
        idle(999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(1);
        assertEquals(KeyboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPauseWithinTheFirstSecondKeepsTheSplashUntilTheNextResume() {
        ActivityController<SplashActivity> controller = launch();
        idle(500);
        // A pause at 500 ms stops the hand-off: 1500 ms in all pass with nothing started. After
        // the resume, a full second is counted again, not the 500 ms that were left.
        controller.pause();
        idle(1000);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        assertFalse(controller.get().isFinishing());

        controller.resume();
        idle(999);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        idle(1);
        assertEquals(KeyboardActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}

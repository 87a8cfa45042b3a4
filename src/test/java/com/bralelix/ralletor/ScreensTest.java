/*
 * Opens each of the five app screens and checks that none of them requests the system bars as
 * visible, and that hidden bars come back transiently on a swipe. Sounds are registered first so
 * that the intro screen can create its music.
 */
package com.bralelix.ralletor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void everyScreenHidesTheSystemBars() {
        Device.registerSounds();
        for (Class<? extends Activity> screen : new Class[] {
                Uvod.class, HlavneMenu.class, MainActivity.class, ColorsActivit.class, Oprograme.class}) {
            WindowInsetsController bars = Robolectric.buildActivity(screen).setup().get().getWindow().getInsetsController();
            // Masking with systemBars keeps only the status and navigation bar bits, and all of
            // them must be clear.
            assertEquals(screen.getName(), 0, bars.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
            assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        }
    }
}

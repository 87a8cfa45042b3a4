/*
 * Builds whichever activity the package manager's launch intent names, passing that intent in, and
 * prints its simple class name. It asserts nothing, so it fails only if starting the screen
 * throws.
 */
package com.bralelix.ralletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric at the manifest's launcher activity and prints which screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        // Sounds are registered first because the launcher screen decodes its music when it is
        // created.
        Device.registerSounds();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
    }
}

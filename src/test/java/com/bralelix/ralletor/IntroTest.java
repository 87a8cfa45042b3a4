/*
 * Robolectric tests for the Uvod launch screen. It must be the launcher activity, run its frame
 * animation and loop its music while showing, and open the menu and finish on a touch-down only.
 * It must stop both animation and music on pause, play again when the activity comes back, and
 * keep working with music left null when no sound can be decoded.
 */
package com.bralelix.ralletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void launcherAnimatesLoopsMusicAndTouchDownOpensMenu() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Uvod.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        Device.registerSounds();
        ActivityController<Uvod> controller = Robolectric.buildActivity(Uvod.class).setup();
        Uvod intro = controller.get();
        assertTrue(intro.frameAnimation.isRunning());
        assertTrue(intro.music.isPlaying());
        assertTrue(intro.music.isLooping());

        // A move event alone opens nothing; only ACTION_DOWN counts as the tap.
        intro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 160, 300, 0));
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        intro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0));
        assertEquals(HlavneMenu.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        controller.pause();
        assertFalse(intro.frameAnimation.isRunning());
        assertFalse(intro.music.isPlaying());
    }

    @Test
    public void returningPlaysAgainAndAMissingSoundCrashesNothing() {
        Device.registerSounds();
        ActivityController<Uvod> controller = Robolectric.buildActivity(Uvod.class).setup();
        // EMULATE makes the shadow player treat calls made in a wrong player state as a real
        // player would, rather than ignoring them, so the lifecycle cycle below exercises the
        // activity's own handling.
        shadowOf(controller.get().music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        controller.pause().stop().restart().resume();
        assertTrue(controller.get().music.isPlaying());

        // Clearing the shadow's static state drops the registered sound info, so the next Uvod
        // cannot decode its music.
        ShadowMediaPlayer.resetStaticState();
        Uvod silent = Robolectric.buildActivity(Uvod.class).setup().pause().stop().get();
        // With nothing to decode, music stays null, and pause and stop still complete without
        // throwing.
        assertEquals(null, silent.music);
    }
}

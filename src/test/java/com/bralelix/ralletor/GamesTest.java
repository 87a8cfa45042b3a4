/*
 * Robolectric tests that play each game from the menu to completion and check the path taken
 * without speech. openFromMenu registers sounds, starts the menu, readies speech and opens the
 * activity that the chosen menu button launched. playThrough then steps a game round by round,
 * using wait to advance the main looper's clock so that timed posts run. Both games follow one
 * script: a greeting, a grid that stays disabled until the start, one wrong tap, one right tap per
 * name, and a final wrong tap after the game has ended.
 */
package com.bralelix.ralletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import app.ralletor.SpeechHelper;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /** Opens the game behind the menu button, with the speech engine ready. */
    private static <T extends Activity> ActivityController<T> openFromMenu(int button, Class<T> game) {
        Device.registerSounds();
        HlavneMenu menu = Robolectric.buildActivity(HlavneMenu.class).setup().get();
        // Speech is readied after the menu is built because the menu is what creates
        // SpeechHelper.tts.
        Device.speechReady();
        MenuTest.buttons(menu).getChildAt(button).performClick();
        // Passing the captured intent builds the game exactly as the button launched it.
        return Robolectric.buildActivity(game, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View tap(GridView grid, int position) {
        // The adapter's fresh view goes into the click, so callers can inspect what the handler
        // did to it, as the background check in playThrough does.
        View tile = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(tile, position, 0);
        return tile;
    }

    private static int wrongTile(String[] names, String current) {
        // Any tile other than the named one is wrong: index 0 is used unless it is the named one,
        // in which case index 1 is used.
        return Arrays.asList(names).indexOf(current) == 0 ? 1 : 0;
    }

    /** Plays a whole game: one wrong tile first, then every named tile, then a wrong tile. */
    private static void playThrough(Activity game, String hello, GridView grid, String[] names, Supplier<String> named) {
        ShadowTextToSpeech speech = shadowOf(SpeechHelper.tts);
        assertEquals(hello, speech.getLastSpokenText());
        assertEquals("SCORE:  0     ERRORS: 0", game.getActionBar().getTitle());
        assertFalse(grid.isEnabled());
        for (int i = 0; i < names.length; i++) {
            // Each tile must show the drawable whose resource name is names[i], so the adapter's
            // order matches the names array.
            ImageView tile = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertEquals(game.getResources().getIdentifier(names[i], "drawable", game.getPackageName()),
                    shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
        // Within three seconds the round must have started: the grid enabled, the Start toast
        // shown and the first name spoken.
        wait(3000);
        assertTrue(grid.isEnabled());
        assertEquals("Start", ShadowToast.getTextOfLatestToast());
        String first = named.get();
        assertEquals(first, speech.getLastSpokenText());

        tap(grid, wrongTile(names, first));
        assertEquals("NO!", speech.getLastSpokenText());
        assertEquals("SCORE:  0     ERRORS: 1", game.getActionBar().getTitle());
        // A second after a mistake the current name is spoken again.
        wait(1000);
        assertEquals(first, speech.getLastSpokenText());

        for (int round = 1; round <= names.length; round++) {
            // The size of the spoken list is taken before each tap, so that exactly one new
            // utterance per round can be checked.
            int spoken = speech.getSpokenTextList().size();
            View tile = tap(grid, Arrays.asList(names).indexOf(named.get()));
            // A correctly tapped tile gets background colour 0, which is fully transparent.
            assertEquals(0, ((ColorDrawable) tile.getBackground()).getColor());
            // The score and the next name are expected only after one sound length of
            // Device.SOUND_MS has passed.
            wait(Device.SOUND_MS);
            assertEquals("SCORE:  " + round + "     ERRORS: 1", game.getActionBar().getTitle());
            assertEquals("one name a round", spoken + 1, speech.getSpokenTextList().size());
        }
        // After the last round the final utterance is the completion message rather than another
        // name.
        assertEquals("GAME COMPLETE!", speech.getLastSpokenText());
        assertEquals("GAME COMPLETE!", ShadowToast.getTextOfLatestToast());
        // A tap after completion must leave the grid disabled.
        tap(grid, wrongTile(names, named.get()));
        assertFalse(grid.isEnabled());
    }

    @Test
    public void animalsGamePlaysThroughAndEndsOnLeaving() {
        ActivityController<MainActivity> controller = openFromMenu(0, MainActivity.class);
        MainActivity game = controller.get();
        assertEquals(18, game.grid.getAdapter().getCount());
        playThrough(game, "Hello animals", game.grid, game.animalNames, () -> game.currentAnimal);
        // Pausing either game finishes it, so leaving a game never returns to a half-played round.
        controller.pause();
        assertTrue(game.isFinishing());
    }

    @Test
    public void coloursGamePlaysThroughAndEndsOnLeaving() {
        ActivityController<ColorsActivit> controller = openFromMenu(1, ColorsActivit.class);
        ColorsActivit game = controller.get();
        assertEquals(15, game.grid.getAdapter().getCount());
        playThrough(game, "Hello colors", game.grid, game.colorNames, () -> game.currentColor);
        controller.pause();
        assertTrue(game.isFinishing());
    }

    @Test
    public void withoutSpeechEitherGameShowsADialogWhoseOkClosesTheApp() {
        Device.registerSounds();
        // Setting ready to false without calling speechReady sends both games down the no-speech
        // path.
        SpeechHelper.ready = false;
        for (Class<? extends Activity> gameClass : new Class[] {MainActivity.class, ColorsActivit.class}) {
            Activity game = Robolectric.buildActivity(gameClass).setup().get();
            // Two seconds of looper time lets the delayed dialog appear.
            wait(2000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog cannot be cancelled, so its OK button is the only way out.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.dialog_ok).performClick();
            assertTrue(game.isFinishing());
        }
    }
}

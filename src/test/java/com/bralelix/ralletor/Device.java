/*
 * Test helpers standing in for device hardware. registerSounds gives the two raw sounds a
 * decodable 200 ms length so that MediaPlayer.create succeeds, and speechReady marks US English
 * available and fires the engine's init listener with success. speechReady needs SpeechHelper.tts
 * to exist already, which in these tests happens once the menu has been created.
 */
package com.bralelix.ralletor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.Locale;

import app.ralletor.SpeechHelper;

/** What a device's media decoder and speech engine do for the app under Robolectric. */
public final class Device {
    /** Sound length in ms, as the decoder would report it. */
    public static final int SOUND_MS = 200;

    /** Lets MediaPlayer.create decode the raw sounds. */
    public static void registerSounds() {
        Context context = RuntimeEnvironment.getApplication();
        for (int sound : new int[] {R.raw.ok_sound, R.raw.monkey}) {
            // The key must be the android.resource URI built from the package name and resource id
            // for a raw sound; the second MediaInfo argument is a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        }
    }

    /** The speech engine, which speaks US English, reports that it is ready. */
    public static void speechReady() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The listener is the one the app passed when it created the engine, so calling it runs
        // the app's own init handling.
        shadowOf(SpeechHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }
}

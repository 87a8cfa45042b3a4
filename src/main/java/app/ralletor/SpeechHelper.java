/*
 * Starts one shared TextToSpeech engine and sets the static ready flag only when it starts with US
 * English available; otherwise a toast is shown. speak uses the static engine, so a SpeechHelper
 * must be constructed before it is called, and callers check ready first.
 */
package app.ralletor;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public final class SpeechHelper implements TextToSpeech.OnInitListener {
  public static TextToSpeech tts;
  public Context context;
  public static boolean ready = false;

  public SpeechHelper(Context context) {
    this.context = context;
    tts = new TextToSpeech(context, this);
  }

  @Override
  public final void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      // Missing data or an unsupported language blocks readiness.
      if (tts.setLanguage(Locale.US) < TextToSpeech.LANG_AVAILABLE) {
        Toast.makeText(context, "This Language is not supported!", Toast.LENGTH_LONG).show();
      } else {
        ready = true;
      }
    } else {
      Toast.makeText(context, "Initilization Failed!!", Toast.LENGTH_LONG).show();
    }
  }

  public static void speak(final String s) {
    // QUEUE_FLUSH drops any utterance still queued or playing.
    tts.speak(s, TextToSpeech.QUEUE_FLUSH, null, null);
  }
}

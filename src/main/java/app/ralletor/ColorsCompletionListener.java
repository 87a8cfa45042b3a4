/*
 * Runs when the correct-answer sound started by ItemClickListener ends: raises the shown score,
 * then asks for the next color or, once all colors were used, announces that the game is complete.
 */
package app.ralletor;

import android.media.MediaPlayer;

import com.bralelix.ralletor.ColorsActivit;

import java.util.Objects;

public final class ColorsCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final ColorsActivit activity;
	
	public ColorsCompletionListener(ColorsActivit activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Pre-increment, so the title already shows the new score.
		Objects.requireNonNull(activity.getActionBar()).setTitle("SCORE:  " + ++activity.score + "     ERRORS: " + activity.errors);
		
		if (!activity.allUsed) {
			// Ask the user for the next color
			activity.pickNextColor();
		} else {
			SpeechHelper.speak("GAME COMPLETE!");
			
			activity.showToast("GAME COMPLETE!");
		}
	}
}

package app.ralletor;

import android.media.MediaPlayer;

import com.bralelix.ralletor.MainActivity;

import java.util.Objects;

/**
 * Updates the score once the answer sound has finished and moves on to the next animal or ends the game.
 */
public final class MainCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final MainActivity activity;
	
	public MainCompletionListener(MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Increase the users score
		Objects.requireNonNull(activity.getActionBar()).setTitle("SCORE:  " + ++activity.score + "     ERRORS: " + activity.errors);
		
		// When every animal has been used the game ends instead of picking another.
		if (!activity.allUsed) {
			// Ask the user for the next animal
			activity.pickNextAnimal();
		} else {
			SpeechHelper.speak("GAME COMPLETE!");
			
			activity.showToast("GAME COMPLETE!");
		}
	}
}

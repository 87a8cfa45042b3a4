package app.ralletor;

import android.media.MediaPlayer;

import com.bralelix.ralletor.ColorsActivit;

import java.util.Objects;

public final class ColorsCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final ColorsActivit this_;
	
	public ColorsCompletionListener(ColorsActivit this_) {
		super();
		this.this_ = this_;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Runs only after the answer sound ends; pre-increment makes the shown score include this
		// answer.
		Objects.requireNonNull(this_.getActionBar()).setTitle("SCORE:  " + ++this_.score + "     ERRORS: " + this_.errors);
		
		// After the last item the game ends instead of asking again.
		if (!this_.allUsed) {
			// Ask the user for the next color
			this_.pickNextColor();
		} else {
			SpeechHelper.speak("GAME COMPLETE!");
			
			this_.showToast("GAME COMPLETE!");
		}
	}
}

package app.ralletor;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.bralelix.ralletor.ColorsActivit;
import com.bralelix.ralletor.MainActivity;

import java.util.Objects;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * 0 means the holder is a ColorsActivit, any other value a MainActivity; a holder of another
	 * type throws ClassCastException.
	 */
	public final int kind;
	public final Activity holder;
	
	public ItemClickListener(Activity who, int kind) {
		super();
		this.kind = kind;
		this.holder = who;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		switch (kind){
			case 0:
			{
				final ColorsActivit this_ = (ColorsActivit) holder;
				// Compare the clicked button with the expected color name
				if (Objects.equals(this_.colorNames[position], this_.currentColor)) {
					// Clears the background of the button that was answered correctly.
					view.setBackgroundColor(0);
					
					// Wait until the correct answer sound finishes before moving to the next color
					this_.player.setOnCompletionListener(new ColorsCompletionListener(this_));
					this_.player.start();
				} else if (!this_.allUsed) {
					// Say that the answer was wrong
					SpeechHelper.speak("NO!");
					
					// Runs one second after the spoken "NO!".
					new Handler().postDelayed(new RepeatColorTask(1, this_), 1 * 1000);
					
					// Pre-increment, so the displayed error count already includes this miss.
					Objects.requireNonNull(this_.getActionBar()).setTitle("SCORE:  " + this_.score + "     ERRORS: " + ++this_.errors);
				} else {
					// Once every item has been used, a wrong answer only disables the grid.
					this_.grid.setEnabled(false);
				}
				return;
			}
			default:
			{
				final MainActivity this_ = (MainActivity) holder;
				
				// Compare the clicked button with the expected animal name
				if (Objects.equals(this_.animalNames[position], this_.currentAnimal)) {
					view.setBackgroundColor(0);
					
					// Wait until the "YES!" sound finishes before moving to the next animal
					this_.player.setOnCompletionListener(new MainCompletionListener(this_));
					this_.player.start();
				} else if (!this_.allUsed) {
					// Say that the answer was wrong, then repeat the current animal
					SpeechHelper.speak("NO!");
					
					// Kind 1 repeats the current animal's name after one second.
					new Handler().postDelayed(new MainActivityTask(this_, 1), 1 * 1000);
					
					// Pre-increment, so the displayed error count includes this miss.
					Objects.requireNonNull(this_.getActionBar()).setTitle("SCORE:  " + this_.score + "     ERRORS: " + ++this_.errors);
				}else {
					this_.grid.setEnabled(false);
				}
				return;
			}
		}
	}
}

/*
 * Posted with a delay: kind 0 starts a round by asking for an animal, showing a start toast and
 * enabling the grid; any other kind speaks the current animal again after a wrong answer.
 */
package app.ralletor;

import com.bralelix.ralletor.MainActivity;

public final class MainActivityTask implements Runnable
{
	public final int kind;
	public final MainActivity activity;
	
	public MainActivityTask(MainActivity activity, int kind){
		super();
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		switch (kind){
			case 0:
				// Ask the user for the next animal
				activity.pickNextAnimal();
				
				activity.showToast("Start");
				
				activity.grid.setEnabled(true);
				break;
			default:
				// Repeat the current animal
				SpeechHelper.speak(activity.currentAnimal);
		}
	}
}

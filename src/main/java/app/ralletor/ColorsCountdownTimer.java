package app.ralletor;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.bralelix.ralletor.ColorsActivit;
import com.bralelix.ralletor.R;

/**
 * Waits briefly for the speech helper to become ready and shows a closing dialog if it does not.
 */
public final class ColorsCountdownTimer extends CountDownTimer
{
	public final ColorsActivit activity;
	
	public ColorsCountdownTimer(ColorsActivit activity) {
		// 2000 ms in total, checked every 400 ms, so readiness is tested about five times.
		super(2000, 400);
		
		this.activity = activity;
	}
	
	@Override
	public final void onFinish() {
		// If speech is still not ready after two seconds, an undismissable dialog whose OK button
		// closes the app is shown.
		if (!SpeechHelper.ready) {
			final Dialog d = new Dialog(activity);
			// Tells the OS which xml file to display
			d.setContentView(R.layout.dialog_layout);
			// Sets the title of the dialogue
			d.setTitle(R.string.dialog_title);
			// Won't close the dialogue when you click outside it
			d.setCanceledOnTouchOutside(false);
			// Won't close the dialogue when you click the back button
			d.setCancelable(false);
			d.findViewById(R.id.dialog_ok).setOnClickListener(new FinishClickListener(activity, 0));
			d.show();
		} else {
			ColorsActivit.announceResult(activity);
		}
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {
		if (SpeechHelper.ready) {
			// Cancelling stops the timer so onFinish cannot announce a second time.
			ColorsActivit.announceResult(activity);
			cancel();
		}
	}
}

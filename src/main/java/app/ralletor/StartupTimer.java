/*
 * Waits up to two seconds for the speech engine, checking SpeechHelper.ready every 400 ms. The
 * first tick that finds it ready announces the result and cancels, so onFinish does not run. If
 * the engine is still not ready at the end, a dialog opens and its OK button hands control to
 * FinishClickListener.
 */
package app.ralletor;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.bralelix.ralletor.MainActivity;
import com.bralelix.ralletor.R;

public final class StartupTimer extends CountDownTimer {
  public final MainActivity activity;

  public StartupTimer(MainActivity activity) {
    super(2000L, 400L);
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    if (SpeechHelper.ready) {
      MainActivity.announceResult(activity);
      cancel();
    }
  }

  @Override
  public final void onFinish() {
    if (!SpeechHelper.ready) {
      MainActivity activity = this.activity;

      final Dialog dialog = new Dialog(activity);
      dialog.setContentView(R.layout.dialog_layout);
      dialog.setTitle(R.string.dialog_title);
      dialog.setCanceledOnTouchOutside(false);
      // Together with the line above, this keeps the dialog open until OK is pressed.
      dialog.setCancelable(false);
      final View dialogButton = dialog.findViewById(R.id.dialog_ok);
      dialogButton.setOnClickListener(new FinishClickListener(activity, 1));
      dialog.show();
    } else {
      MainActivity.announceResult(activity);
    }
  }
}

package app.ralletor;

import android.content.DialogInterface;

/**
 * Handles the STORNO button by cancelling the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener
{
	/**
	 * cancel rather than dismiss, so any cancel listener on the dialog also runs.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

package app.ralletor;

import android.app.AlertDialog;

import com.bralelix.ralletor.HlavneMenu;

/**
 * Shows an update dialog when the given version text is not 1.1.
 */
public final class UpdateDialogRunnable implements Runnable
{
	public final HlavneMenu menu;
	public final StringBuilder versionText;

	public UpdateDialogRunnable(HlavneMenu menu, StringBuilder versionText) {
		super();
		this.menu = menu;
		this.versionText = versionText;
	}
	
	@Override
	public final void run() {
		// Creates an AlertDialog that tells the user a new update is available and properties for that dialogue
		String currentVersion = versionText.toString();
		// Any text other than exactly "1.1", an empty one included, shows the dialog.
		if (!"1.1".equals(currentVersion))
		{
			// The message is stored on the menu before the dialog is built.
			menu.updateMessage = "Je dostupná nová verzia: " + currentVersion;
			
			final String res = menu.updateMessage;
			
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(menu);
				builder.setTitle(res);
				// Not cancelable, so only OK or STORNO can close it.
				builder.setCancelable(false);
				builder.setPositiveButton("OK", new OpenWebsiteClickListener(menu));
				builder.setNegativeButton("STORNO", new CancelClickListener());
				AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

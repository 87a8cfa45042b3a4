package app.ralletor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bralelix.ralletor.HlavneMenu;

/**
 * Handles the OK button of the update dialog.
 */
public final class OpenWebsiteClickListener implements DialogInterface.OnClickListener
{
	public final HlavneMenu menu;
	
	public OpenWebsiteClickListener(HlavneMenu menu) {
		super();
		
		this.menu = menu;
	}
	
	/**
	 * The dialog and button id are ignored; ACTION_VIEW lets the system pick an app to open the
	 * page.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Opens the programs page in a browser
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://programs.example/programy.html")));
	}
}

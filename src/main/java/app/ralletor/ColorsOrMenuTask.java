/*
 * Runs one of two jobs, chosen by kind, with target cast to the type that job needs. Kind 2 opens
 * a colours round on a ColorsActivit. Kind 3 fetches the text at the menu's version_url and passes
 * it to an UpdateDialogRunnable on the UI thread. Any other kind does nothing, and a target of the
 * wrong type fails with ClassCastException.
 */
package app.ralletor;

import com.bralelix.ralletor.ColorsActivit;
import com.bralelix.ralletor.HlavneMenu;
import com.bralelix.ralletor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class ColorsOrMenuTask implements Runnable
{
	public final int kind;
	public final Object target;
	
	public ColorsOrMenuTask(int kind, Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Kind 2 starts a colours round, as MainActivityTask kind 0 does for animals. Kind 3 reads
		// the published version text on its own thread and hands it to the UI thread.
		switch (kind) {
			case 2: {
				final ColorsActivit activity = (ColorsActivit) target;
				// Ask the user for the next color
				activity.pickNextColor();
				
				activity.showToast("Start");
				
				// The grid is enabled last, so taps reach it only after the next colour has been
				// picked.
				activity.grid.setEnabled(true);
				break;
			}
			case 3: {
				final HlavneMenu menu = (HlavneMenu) target;
				StringBuilder versionText = new StringBuilder();
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(
						new URL(menu.getString(R.string.version_url)).openStream(), StandardCharsets.UTF_8))) {
					String line;
					while ((line = reader.readLine()) != null) {
						// Lines are joined with no separator, so a reply of 1.2 followed by a line
						// break reads as just 1.2.
						versionText.append(line);
					}
				} catch (IOException e) {
					// No text, no dialog.
					e.printStackTrace();
					return;
				}
				menu.runOnUiThread(new UpdateDialogRunnable(menu, versionText));
				break;
			}
		}
	}
}

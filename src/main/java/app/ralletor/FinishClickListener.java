/*
 * Closes the host activity and the activities below it in its task; kind 0 casts the host to
 * ColorsActivit and any other kind to MainActivity.
 */
package app.ralletor;

import android.app.Activity;
import android.view.View;

import com.bralelix.ralletor.ColorsActivit;
import com.bralelix.ralletor.MainActivity;

public final class FinishClickListener implements View.OnClickListener
{
	public final int kind;
	public final Activity host;
	
	public FinishClickListener(Activity host, int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				Activity this_ = (ColorsActivit) host;
				this_.finishAffinity();
				break;
			default:
				this_ = (MainActivity) host;
				this_.finishAffinity();
		}
	}
}

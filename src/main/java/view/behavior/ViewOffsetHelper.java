/*
 * Moves a view so its top sits offsetTop away from the top recorded after layout and its left
 * returns to the recorded left; repeated calls change nothing.
 */
package view.behavior;

import android.view.View;

public final class ViewOffsetHelper
{
	public final View view;
	public int layoutTop;
	public int layoutLeft;
	public int offsetTop;
	
	public ViewOffsetHelper(View view) {
		this.view = view;
	}
	
	public final void applyOffsets() {
		view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
		view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
	}
}

package view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that lays out its view in a {@link CoordinatorLayout} and keeps a vertical offset applied to it.
 *
 * @param <V> the type of view that will display this Behavior.
 */
public class HeaderOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V>
{
	/**
	 * Offset requested before the helper existed; applied after the next layout and then reset, so
	 * a pending 0 is never applied.
	 */
	public int pendingOffset = 0;
	public ViewOffsetHelper viewOffsetHelper;
	
	public HeaderOffsetBehavior() {
	}
	
	public HeaderOffsetBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V header, int layoutDirection) {
		layoutChild(parent, header, layoutDirection);
		
		// The helper is created once, on the first layout.
		if (viewOffsetHelper == null) {
			viewOffsetHelper = new ViewOffsetHelper(header);
		}
		ViewOffsetHelper helper = viewOffsetHelper;
		// Layout resets the view's position, so the new position becomes the baseline before the
		// offset is applied again.
		helper.layoutTop = helper.view.getTop();
		helper.layoutLeft = helper.view.getLeft();
		viewOffsetHelper.applyOffsets();
		if (pendingOffset != 0) {
			if (viewOffsetHelper.offsetTop != pendingOffset) {
				viewOffsetHelper.offsetTop = pendingOffset;
				viewOffsetHelper.applyOffsets();
			}
			pendingOffset = 0;
		}
		return true;
	}
	
	public void layoutChild(CoordinatorLayout parent, V header, int layoutDirection) {
		parent.onLayoutChild(header, layoutDirection);
	}
	
	public final int getTopAndBottomOffset() {
		// Reads 0 until the first layout.
		return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
	}
}

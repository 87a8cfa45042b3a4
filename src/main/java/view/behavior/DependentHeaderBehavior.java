/*
 * Sizes and places a view directly below the AppBarLayout it depends on inside a
 * CoordinatorLayout. Subclasses pick the header through findFirstDependency. onMeasureChild gives
 * the view the available height adjusted by getViewHeight, and layoutChild puts it under the
 * header's bottom edge, pulled up by overlapTop. HeaderOffsetBehavior.onLayoutChild then applies
 * its offset on top of this position.
 */
package view.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * Base behavior for views that are laid out below the header they depend on.
 */
public abstract class DependentHeaderBehavior extends HeaderOffsetBehavior<View>
{
	public final Rect tmpRect = new Rect();
	public final Rect outRect = new Rect();
	/**
	 * Distance from the header's bottom to the child's gravity-placed top after the last layout; 0
	 * when no header was found.
	 */
	public int offsetDelta = 0;
	public int overlapTop;
	
	public DependentHeaderBehavior() {
	}
	
	public DependentHeaderBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Returns the header among the child's dependencies, or null, in which case default measuring
	 * and layout apply.
	 */
	abstract public AppBarLayout findFirstDependency(ArrayList<View> views);
	
	public float getOverlapRatioForOffset(View header) {
		return 1.0F;
	}
	
	public int getViewHeight(View header) {
		return header.getMeasuredHeight();
	}
	
	@Override
	public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightSpec) {
		final int childLpHeight = view.getLayoutParams().height;
		if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			AppBarLayout header = findFirstDependency(coordinatorLayout.getDependencies(view));
			if (header != null) {
				int availableHeight = View.MeasureSpec.getSize(parentHeightSpec);
				if (availableHeight > 0) {
					if (header.getFitsSystemWindows()) {
						WindowInsetsCompat insets = coordinatorLayout.getLastWindowInsets();
						if (insets != null) {
							availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
						}
					}
				} else {
					// A size of 0, as with an unspecified spec, falls back to the coordinator's
					// current height.
					availableHeight = coordinatorLayout.getHeight();
				}
				
				// Height is availableHeight plus getViewHeight minus the header's measured height;
				// with the default getViewHeight they cancel, so 1000 available and a 200 header
				// give 1000. MATCH_PARENT measures exactly, WRAP_CONTENT at most.
				coordinatorLayout.onMeasureChild(view, parentWidthMeasureSpec, widthUsed,
						View.MeasureSpec.makeMeasureSpec(getViewHeight(header) + availableHeight - header.getMeasuredHeight(),
								childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
		AppBarLayout header = findFirstDependency(coordinatorLayout.getDependencies(child));
		if (header != null) {
			final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
			final Rect r = tmpRect;
			// The box starts at the header's bottom and is as tall as the parent, so a header
			// bottom of 200 in a 1000-high parent spans 200 to 1200 before padding and margins.
			r.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, header.getBottom() + layoutParams.topMargin
					, coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight() - layoutParams.rightMargin
					, header.getBottom() + coordinatorLayout.getHeight() - coordinatorLayout.getPaddingBottom() - layoutParams.bottomMargin);
			
			final WindowInsetsCompat insets = coordinatorLayout.getLastWindowInsets();
			if (insets != null && coordinatorLayout.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
				r.left += insets.getSystemWindowInsetLeft();
				r.right -= insets.getSystemWindowInsetRight();
			}
			
			final Rect out = outRect;
			int gravity = layoutParams.gravity;
			if (gravity == Gravity.NO_GRAVITY) {
				gravity = Gravity.START | Gravity.TOP;
			}
			
			Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), r, out, layoutDirection);
			// Overlap is the ratio times overlapTop, kept within 0..overlapTop; overlapTop 40 with
			// ratio 0.5 pulls the child up 20, and the default ratio 1 pulls it up the full 40.
			final int overlap = overlapTop != 0 ? MathUtils.clamp((int) (getOverlapRatioForOffset(header) * overlapTop), 0, overlapTop) : 0;
			child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
			offsetDelta = out.top - header.getBottom();
		} else {
			coordinatorLayout.onLayoutChild(child, layoutDirection);
			offsetDelta = 0;
		}
	}
}

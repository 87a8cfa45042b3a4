/*
 * Animator update listener that copies each animated elevation to one shape drawable, and also to
 * the app bar's status-bar foreground when that is itself a MaterialShapeDrawable. Both the app
 * bar and the shape drawable are fixed at construction. The foreground is read fresh on every
 * frame, so replacing it mid-animation takes effect at the next update.
 */
package view.behavior;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AppBarElevationListener implements ValueAnimator.AnimatorUpdateListener
{
	public final AppBarLayout appBar;
	public final MaterialShapeDrawable shapeDrawable;
	
	public AppBarElevationListener(AppBarLayout appBar, MaterialShapeDrawable drawable) {
		this.appBar = appBar;
		shapeDrawable = drawable;
	}
	
	@Override public final void onAnimationUpdate(ValueAnimator va)
	{
		// The animator must produce Float values, and the same value goes to the shape drawable and,
		// below, to the app bar drawable.
		float f = (Float) va.getAnimatedValue();
		shapeDrawable.setElevation(f);
		
		Drawable drawable = appBar.statusBarForeground;
		// Only a MaterialShapeDrawable takes the value; any other drawable is left
		// unchanged.
		if (drawable instanceof MaterialShapeDrawable) {
			((MaterialShapeDrawable) drawable).setElevation(f);
		}
	}
}

package view.behavior;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import t1.f_2;

public final class HeaderOffsetListener implements ValueAnimator.AnimatorUpdateListener
{
	public final AppBarLayout appBar;
	public final f_2 offsetHelper;
	
	public HeaderOffsetListener(AppBarLayout appBar, f_2 drawable) {
		this.appBar = appBar;
		offsetHelper = drawable;
	}
	
	@Override public final void onAnimationUpdate(ValueAnimator va)
	{
		// The animator must produce Float values, and the same value goes to the helper and,
		// below, to the app bar drawable.
		float f = (Float) va.getAnimatedValue();
		offsetHelper.j(f);
		
		Drawable drawable = appBar.p;
		// Only a drawable of the helper's own type takes the value; any other drawable is left
		// unchanged.
		if (drawable instanceof f_2) {
			((f_2) drawable).j(f);
		}
	}
}

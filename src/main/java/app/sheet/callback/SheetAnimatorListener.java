package app.sheet.callback;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import t1.f_2;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values or this cast throws.
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        f_2 shapeDrawable = this.sheet.h;
        // A sheet without h is left alone.
        if (shapeDrawable != null) {
            f_2.b_2 drawableState = shapeDrawable.b;
            // The redraw is skipped when the value is unchanged. On change, f is set before
            // invalidateSelf so the next draw uses the new value.
            if (drawableState.j != animatedValue) {
                drawableState.j = animatedValue;
                shapeDrawable.f = true;
                shapeDrawable.invalidateSelf();
            }
        }
    }
}

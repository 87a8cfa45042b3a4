package app.sheet.callback;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values or this cast throws.
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable shapeDrawable = this.sheet.materialShapeDrawable;
        // A sheet without a shape drawable is left alone.
        if (shapeDrawable != null) {
            MaterialShapeDrawable.MaterialShapeDrawableState drawableState = shapeDrawable.drawableState;
            // The redraw is skipped when the value is unchanged. On change, pathDirty is set before
            // invalidateSelf so the next draw uses the new value.
            if (drawableState.interpolation != animatedValue) {
                drawableState.interpolation = animatedValue;
                shapeDrawable.pathDirty = true;
                shapeDrawable.invalidateSelf();
            }
        }
    }
}

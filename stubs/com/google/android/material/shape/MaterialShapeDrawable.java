/*
 * Stand-in for material's MaterialShapeDrawable: fills its bounds with a rounded shape whose corners
 * scale with the state's interpolation, and keeps an elevation.
 */
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    /** Corner radius in pixels at interpolation 1. */
    private static final float CORNER = 16f;

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    /** The shape must be rebuilt before the next draw. */
    public boolean pathDirty = true;
    public float elevation;
    private float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the elevation. */
    public void setElevation(float elevation) {
        // Stores the elevation and redraws but draws no shadow, where material's elevation sets
        // the shadow.
        if (this.elevation != elevation) {
            this.elevation = elevation;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (pathDirty) {
            radius = CORNER * drawableState.interpolation;
            pathDirty = false;
        }
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The drawable's state. */
    public static final class MaterialShapeDrawableState {
        /** Corner interpolation, 0 flat to 1 full. */
        public float interpolation = 1f;
    }
}

/*
 * Stand-in for material's MaterialShapeDrawable (t1.f_2): fills its bounds with a rounded shape whose
 * corners scale with the state's interpolation j, and keeps an elevation.
 */
package t1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable {
    /** Corner radius in pixels at interpolation 1. */
    private static final float CORNER = 16f;

    public final b_2 b = new b_2();
    /** The shape must be rebuilt before the next draw. */
    public boolean f = true;
    public float elevation;
    private float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the elevation. */
    public void j(float elevation) {
        if (this.elevation != elevation) {
            this.elevation = elevation;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (f) {
            radius = CORNER * b.j;
            f = false;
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
    public static final class b_2 {
        /** Corner interpolation, 0 flat to 1 full. */
        public float j = 1f;
    }
}

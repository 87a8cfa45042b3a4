/* Stand-in for androidx.core's WindowInsetsCompat (f0.d0_2): the system window insets. */
package f0;

import android.view.WindowInsets;

public final class d0_2 {
    public final WindowInsets insets;

    public d0_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** Bottom. */
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    /** Left. */
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    /** Right. */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** Top. */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }
}

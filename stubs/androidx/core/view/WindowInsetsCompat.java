/* Stand-in for androidx.core's WindowInsetsCompat: the system window insets, and the inset types. */
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    /** Inset types, with the platform's bit values, so that a mask goes to WindowInsetsController as it is. */
    public static final class Type {
        public static final int STATUS_BARS = 1;
        public static final int NAVIGATION_BARS = 1 << 1;
        public static final int CAPTION_BAR = 1 << 2;
        public static final int SYSTEM_OVERLAYS = 1 << 9;

        public static int systemBars() {
            return STATUS_BARS | NAVIGATION_BARS | CAPTION_BAR | SYSTEM_OVERLAYS;
        }
    }
}

/* Stand-in for androidx.core's WindowInsetsControllerCompat: hides the system bars and sets how they come back. */
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2;

    private final WindowInsetsController controller;
    private final Window window;

    /** API 30 and up. */
    public WindowInsetsControllerCompat(WindowInsetsController controller) {
        this.controller = controller;
        window = null;
    }

    /** Below API 30, through the decor view's system UI flags. */
    public WindowInsetsControllerCompat(Window window) {
        // Takes only the window, where androidx's constructor also takes a view.
        controller = null;
        this.window = window;
    }

    /** Hides the bars of the given WindowInsetsCompat.Type mask. */
    public void hide(int types) {
        if (controller != null) {
            controller.hide(types);
        } else {
            addFlags(((types & WindowInsetsCompat.Type.STATUS_BARS) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0)
                    | ((types & WindowInsetsCompat.Type.NAVIGATION_BARS) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0));
        }
    }

    /** BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets a swipe show the hidden bars for a while. */
    public void setSystemBarsBehavior(int behavior) {
        if (controller != null) {
            controller.setSystemBarsBehavior(behavior);
        } else if (behavior == BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) {
            // Handles only the swipe behavior below API 30 and never clears
            // SYSTEM_UI_FLAG_IMMERSIVE, where androidx sets the flags for every behavior.
            addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void addFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }
}

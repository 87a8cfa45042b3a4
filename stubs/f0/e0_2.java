/* Stand-in for androidx.core's WindowInsetsControllerCompat (f0.e0_2): hides and shows the system bars. */
package f0;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class e0_2 {
    public final Impl a;

    /** API 30 and up. */
    public e0_2(WindowInsetsController controller) {
        a = new Impl(controller, null);
    }

    /** Below API 30, through the decor view's system UI flags. */
    public e0_2(Window window) {
        a = new Impl(null, window);
    }

    public static final class Impl {
        private final WindowInsetsController controller;
        private final Window window;

        Impl(WindowInsetsController controller, Window window) {
            this.controller = controller;
            this.window = window;
        }

        /** Hides the status and navigation bars. */
        public void d() {
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars());
            } else {
                addFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

        /** Lets a swipe show the hidden bars for a while. */
        public void a() {
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

        private void addFlags(int flags) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
        }
    }
}

/* Stand-in for androidx.core's ViewCompat (f0.u): the members the app calls. */
package f0;

import android.view.View;
import android.view.WindowInsetsController;

import java.util.WeakHashMap;

public final class u {
    public static final WeakHashMap<View, a0_2> a = new WeakHashMap<>();

    /** API 30 and up. */
    public static final class n_2 {
        /** The insets controller of the view's window, or null. */
        public static e0_2 b(View view) {
            WindowInsetsController controller = view.getWindowInsetsController();
            return controller == null ? null : new e0_2(controller);
        }
    }

    public static final class d_2 {
        /** Whether the view fits the system windows. */
        public static boolean b(View view) {
            return view.getFitsSystemWindows();
        }

        /** Runs the action on the next animation frame. */
        public static void m(View view, Runnable action) {
            view.postOnAnimation(action);
        }
    }
}

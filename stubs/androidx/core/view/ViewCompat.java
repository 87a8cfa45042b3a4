/* Stand-in for androidx.core's ViewCompat: the member the app calls. */
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class ViewCompat {
    /** The insets controller of the view's window, or null; API 30 and up. */
    public static WindowInsetsControllerCompat getWindowInsetsController(View view) {
        // Needs API 30, where androidx also serves older releases through the window.
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new WindowInsetsControllerCompat(controller);
    }
}

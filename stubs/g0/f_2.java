/* Stand-in for androidx.core's AccessibilityViewCommand (g0.f_2): an accessibility action on a view. */
package g0;

import android.view.View;

public interface f_2 {
    /** Performs the action; true when it was handled. */
    boolean a(View view);
}

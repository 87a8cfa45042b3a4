/* Stand-in for androidx.core's AccessibilityViewCommand: an accessibility action on a view. */
package androidx.core.view.accessibility;

import android.view.View;

/**
 * androidx's perform also takes command arguments.
 */
public interface AccessibilityViewCommand {
    /** Performs the action; true when it was handled. */
    boolean perform(View view);
}

/* Stand-in for androidx.appcompat's AppCompatActivity (d.d_2): the activity base of every screen. */
package d;

import android.app.ActionBar;
import android.app.Activity;

public class d_2 extends Activity {
    /** The window's action bar, or null when the window has none. */
    public a_2 q() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}

/* Stand-in for androidx.appcompat's ActionBar (d.a_2), over the window's platform action bar. */
package d;

import android.app.ActionBar;

public final class a_2 {
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the bar's title. */
    public void b(CharSequence title) {
        bar.setTitle(title);
    }
}

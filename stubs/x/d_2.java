/* Stand-in for androidx.core's ResourcesCompat (x.d_2): only its font callback c_2. */
package x;

import android.graphics.Typeface;

public final class d_2 {
    public abstract static class c_2 {
        /** The font could not be had: the status says why. */
        public abstract void c(int status);

        /** The font was had. */
        public abstract void d(Typeface typeface);
    }
}

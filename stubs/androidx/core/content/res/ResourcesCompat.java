/* Stand-in for androidx.core's ResourcesCompat: only its font callback. */
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    public abstract static class FontCallback {
        /** The font could not be had: the reason says why. */
        public abstract void onFontRetrievalFailed(int reason);

        /** The font was had. */
        public abstract void onFontRetrieved(Typeface typeface);
    }
}

/* Stand-in for androidx.core's FontsContractCompat: the request callback's base, a provider's result and its fonts. */
package androidx.core.provider;

import android.net.Uri;

public final class FontsContractCompat {
    /**
     * Empty here, where androidx's callback has onTypefaceRetrieved and onTypefaceRequestFailed.
     */
    public static class FontRequestCallback {
    }

    /** The provider's status and its fonts. */
    public static final class FontFamilyResult {
        private final int statusCode;
        private final FontInfo[] fonts;

        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public FontInfo[] getFonts() {
            return fonts;
        }
    }

    /** One font of a provider, with its result code. */
    public static final class FontInfo {
        public final Uri uri;
        public final int weight;
        public final boolean italic;
        private final int resultCode;

        public FontInfo(Uri uri, int weight, boolean italic, int resultCode) {
            this.uri = uri;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}

/* Stand-in for androidx.core's FontInfo (c0.l_2): one font of a provider, with its result code e. */
package c0;

import android.net.Uri;

public final class l_2 {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int e;

    public l_2(Uri uri, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        e = resultCode;
    }
}

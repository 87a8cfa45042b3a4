/*
 * Loads a typeface for a font request and turns the provider's answer into a FontResult, whose
 * status is 0 on success. loadFont checks the shared LRU cache by key first. On a miss it queries
 * the font provider, derives a status from the family and per-font result codes, and caches any
 * typeface it builds. The lock guards pendingReplies, the key-to-callback lists that
 * PendingReplyConsumer drains once a result is ready.
 */
package app.font.reply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontProvider;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.RequestExecutor;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class FontLoader {
    /**
     * Holds at most 16 typefaces; adding a 17th key evicts the least recently used one.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingReplies;

    static {
        RequestExecutor.DefaultThreadFactory threadFactory = new RequestExecutor.DefaultThreadFactory();
        // The pool runs at most one worker, so queued tasks run one at a time in order; with
        // allowCoreThreadTimeOut that thread exits after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingReplies = new SimpleArrayMap<>();
    }

    /**
     * Status 0 comes with a typeface; any other status comes with a null typeface.
     */
    public static final class FontResult {
        public final Typeface typeface;
        public final int status;

        public FontResult(int status) {
            this.typeface = null;
            this.status = status;
        }

        @SuppressLint({"WrongConstant"})
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.status = 0;
        }
    }

    public static FontResult loadFont(String key, Context context, FontRequest request, int style) {
        Typeface cached = cache.get(key);
        if (cached != null) {
            return new FontResult(cached);
        }
        FontsContractCompat.FontFamilyResult familyResult;
        try {
            familyResult = FontProvider.getFontFamilyResult(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider package that cannot be found maps to status -1.
            return new FontResult(-1);
        }
        // derive the reply status from the provider result and the result codes of its fonts
        int status;
        if (familyResult.getStatusCode() == 0) {
            FontsContractCompat.FontInfo[] fonts = familyResult.getFonts();
            if (fonts == null || fonts.length == 0) {
                status = 1;
            } else {
                status = 0;
                for (FontsContractCompat.FontInfo font : fonts) {
                    int resultCode = font.getResultCode();
                    if (resultCode != 0) {
                        // The first failing font decides the status: result codes {0, 2} give
                        // status 2, while {0, -1} give -3.
                        status = resultCode < 0 ? -3 : resultCode;
                        break;
                    }
                }
            }
        } else if (familyResult.getStatusCode() == 1) {
            // Provider status 1 becomes -2, and any other nonzero provider status becomes -3.
            status = -2;
        } else {
            status = -3;
        }
        if (status != 0) {
            return new FontResult(status);
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, familyResult.getFonts(), style);
        if (typeface != null) {
            cache.put(key, typeface);
            return new FontResult(typeface);
        }
        // A null typeface is not cached, so the next call with this key asks the provider again.
        return new FontResult(-3);
    }
}

/*
 * Robolectric tests for FontLoader and the reply path, using a content provider registered before
 * each test that serves one font row whose result code comes from the query string. The first test
 * loads a typeface through the provider and checks that a second load under the same key comes
 * from the cache with no new query. It also checks how a wrong authority, a wrong package, an
 * empty cursor and various result codes map to statuses. The second test puts two waiting
 * consumers under one key and checks that each gets the result once and that ReplyDispatcher posts
 * to the main looper rather than calling back directly.
 */
package app.font.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A font provider on this device: it serves a font this machine has; the query is the font's result code. */
    public static class FontProvider extends ContentProvider {
        /**
         * Counts query calls for the whole JVM run, so the test reads it only as a before and
         * after difference.
         */
        static int queries;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor fonts = new MatrixCursor(projection);
            // The query string none yields an empty cursor; any other value must parse as an int
            // and becomes result_code, so 3 gives result code 3 and a non-number throws
            // NumberFormatException.
            if (!args[0].equals("none")) {
                // MatrixCursor row values are set by column name, so only names the caller put in
                // its projection are filled.
                fonts.newRow().add("_id", 1).add("font_weight", 400).add("font_italic", 0)
                        .add("result_code", Integer.parseInt(args[0]));
            }
            return fonts;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every font file request opens the same DejaVu Sans file on the host, so that file
            // must exist on the machine running the test.
            return ParcelFileDescriptor.open(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerProvider() {
        ProviderInfo provider = new ProviderInfo();
        // The authority and package are the two values a FontRequest has to match; status varies
        // each one to reach the -1 and -2 outcomes.
        provider.authority = "fonts.test";
        provider.packageName = "fonts.test.app";
        provider.name = FontProvider.class.getName();
        // Creating the provider through Robolectric attaches it, and adding it to the shadow
        // package manager lets a lookup by authority find it.
        Robolectric.buildContentProvider(FontProvider.class).create(provider);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
    }

    private int status(String authority, String providerPackage, String query) {
        // The cache key joins all three parts, for example fonts.test plus fonts.test.app plus 3,
        // so each status check uses a fresh key and really queries the provider.
        return FontLoader.loadFont(authority + providerPackage + query, context,
                new FontRequest(authority, providerPackage, query), Typeface.NORMAL).status;
    }

    @Test
    public void loadsTypefaceFromTheProviderCachesItAndReportsEachStatus() {
        FontLoader.FontResult loaded = FontLoader.loadFont("sans", context,
                new FontRequest("fonts.test", "fonts.test.app", "0"), Typeface.BOLD);
        assertEquals(0, loaded.status);
        assertNotNull(loaded.typeface);
        int queries = FontProvider.queries;
        // A null request under the same key still returns the first typeface, and the unchanged
        // counter on the next line shows that no query ran.
        assertSame(loaded.typeface, FontLoader.loadFont("sans", context, null, Typeface.BOLD).typeface);
        assertEquals(queries, FontProvider.queries);

        assertEquals(-1, status("missing.fonts", "fonts.test.app", "0"));
        assertEquals(-2, status("fonts.test", "other.app", "0"));
        assertEquals(1, status("fonts.test", "fonts.test.app", "none"));
        assertEquals(3, status("fonts.test", "fonts.test.app", "3"));
        // A negative provider result code such as -5 is reported as -3, while a positive one such
        // as 3 passes through unchanged.
        assertEquals(-3, status("fonts.test", "fonts.test.app", "-5"));
    }

    @Test
    public void resultReachesEachWaitingCallbackOnceAndDispatchersPostIt() {
        List<Object> replies = new ArrayList<>();
        ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrievalFailed(int status) {
                replies.add(status);
            }

            @Override
            public void onFontRetrieved(Typeface typeface) {
                replies.add(typeface);
            }
        };
        // The dispatcher posts through a main-looper handler, so nothing reaches replies until
        // that looper is idled.
        ReplyDispatcher dispatcher = new ReplyDispatcher(new TypefaceCompat.ResourcesCallbackAdapter(fontCallback), new Handler(Looper.getMainLooper()));
        ArrayList<Consumer<FontLoader.FontResult>> waiting = new ArrayList<>();
        waiting.add(dispatcher::dispatch);
        waiting.add(dispatcher::dispatch);
        // Two waiting consumers stand under one key, as if two callers had asked for the same font
        // before it arrived.
        FontLoader.pendingReplies.put("reply", waiting);
        new PendingReplyConsumer("reply").accept(new FontLoader.FontResult(Typeface.DEFAULT));
        // The second delivery under the same key reaches no one; the final list holds only two
        // typefaces.
        new PendingReplyConsumer("reply").accept(new FontLoader.FontResult(Typeface.DEFAULT));
        dispatcher.dispatch(new FontLoader.FontResult(-2));
        assertTrue(replies.isEmpty());
        // Idling runs the posted callbacks in the order they were posted, giving both typefaces
        // and then the -2 failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT, -2), replies);
    }
}

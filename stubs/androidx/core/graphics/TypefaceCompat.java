/* Stand-in for androidx.core's TypefaceCompat: a typeface from a provider's fonts, and the adapter that holds a font callback. */
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TypefaceCompat {
    /** The typeface of the font that best matches style, copied from its provider; null on failure. */
    public static Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Takes no CancellationSignal, unlike androidx's createFromFontInfo, so the copy cannot be
        // cancelled.
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
            file = File.createTempFile("font", null, context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    public static class ResourcesCallbackAdapter extends FontsContractCompat.FontRequestCallback {
        public final ResourcesCompat.FontCallback fontCallback;

        public ResourcesCallbackAdapter(ResourcesCompat.FontCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}

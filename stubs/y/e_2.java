/*
 * Stand-in for androidx.core's TypefaceCompat (y.e_2): its typeface maker a, and a_2, the adapter
 * that holds a font callback.
 */
package y;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class e_2 {
    public static final e_2 a = new e_2();

    /** The typeface of the font that best matches style, copied from its provider; null on failure. */
    public Typeface b(Context context, c0.l_2[] fonts, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        c0.l_2 best = null;
        int bestScore = Integer.MAX_VALUE;
        for (c0.l_2 font : fonts) {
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

    public static class a_2 extends c.a_2 {
        public final x.d_2.c_2 I0;

        public a_2(x.d_2.c_2 fontCallback) {
            I0 = fontCallback;
        }
    }
}

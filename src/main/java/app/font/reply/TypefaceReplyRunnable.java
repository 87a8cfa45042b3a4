package app.font.reply;

import android.graphics.Typeface;

public final class TypefaceReplyRunnable implements Runnable {
    public final c.a_2 callback;
    public final Typeface typeface;

    public TypefaceReplyRunnable(c.a_2 callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    /**
     * Runs on the handler's thread and hands the typeface to the callback's I0.
     */
    @Override
    public final void run() {
        // The callback must be a y.e_2.a_2 or this cast throws; a null I0 drops the typeface.
        x.d_2.c_2 fontCallback = ((y.e_2.a_2) this.callback).I0;
        if (fontCallback != null) {
            fontCallback.d(this.typeface);
        }
    }
}

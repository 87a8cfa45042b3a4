package app.font.reply;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceReplyRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    public TypefaceReplyRunnable(FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    /**
     * Runs on the handler's thread and hands the typeface to the callback's fontCallback.
     */
    @Override
    public final void run() {
        // The callback must be a ResourcesCallbackAdapter or this cast throws; a null fontCallback drops
        // the typeface.
        ResourcesCompat.FontCallback fontCallback = ((TypefaceCompat.ResourcesCallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrieved(this.typeface);
        }
    }
}

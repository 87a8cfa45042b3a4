/*
 * Reports a failed font load. ReplyDispatcher posts one of these to its handler when a result's
 * status is nonzero, and run passes that status to the adapter's fontCallback on the handler's
 * thread.
 */
package app.font.reply;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class ErrorReplyRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int status;

    /**
     * ReplyDispatcher only passes a ResourcesCallbackAdapter here, which the cast in run relies
     * on.
     */
    public ErrorReplyRunnable(FontsContractCompat.FontRequestCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        // Same cast as the typeface reply; with a null fontCallback the status is never reported.
        ResourcesCompat.FontCallback fontCallback = ((TypefaceCompat.ResourcesCallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrievalFailed(this.status);
        }
    }
}

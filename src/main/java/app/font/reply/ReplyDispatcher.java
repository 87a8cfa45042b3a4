/*
 * Routes a FontResult to the font callback on the handler's thread: status 0 posts a
 * TypefaceReplyRunnable, and any other status posts an ErrorReplyRunnable.
 */
package app.font.reply;

import android.os.Handler;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class ReplyDispatcher {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    /**
     * Taking a ResourcesCallbackAdapter makes the casts in both runnables hold.
     */
    public ReplyDispatcher(TypefaceCompat.ResourcesCallbackAdapter callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void dispatch(FontLoader.FontResult fontResult) {
        int status = fontResult.status;
        if (status == 0) {
            this.handler.post(new TypefaceReplyRunnable(this.callback, fontResult.typeface));
        } else {
            this.handler.post(new ErrorReplyRunnable(this.callback, status));
        }
    }
}

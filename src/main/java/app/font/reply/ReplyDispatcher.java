package app.font.reply;

import android.os.Handler;

public final class ReplyDispatcher {
    public final c.a_2 callback;
    public final Handler handler;

    public ReplyDispatcher(y.e_2.a_2 callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Status 0 always carries a typeface and posts a typeface reply; any other status posts an
     * error reply.
     */
    public final void dispatch(FontLoader.FontResult fontResult) {
        int status = fontResult.status;
        if (status == 0) {
            this.handler.post(new TypefaceReplyRunnable(this.callback, fontResult.typeface));
        } else {
            this.handler.post(new ErrorReplyRunnable(this.callback, status));
        }
    }
}

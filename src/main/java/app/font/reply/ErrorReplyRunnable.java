package app.font.reply;

public final class ErrorReplyRunnable implements Runnable {
    public final c.a_2 callback;
    public final int status;

    public ErrorReplyRunnable(c.a_2 callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        // Same cast as the typeface reply; with a null I0 the status is never reported.
        x.d_2.c_2 fontCallback = ((y.e_2.a_2) this.callback).I0;
        if (fontCallback != null) {
            fontCallback.c(this.status);
        }
    }
}

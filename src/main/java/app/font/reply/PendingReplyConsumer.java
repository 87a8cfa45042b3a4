package app.font.reply;

import java.util.ArrayList;

public final class PendingReplyConsumer implements e0.a_2<FontLoader.FontResult> {
    public final String key;

    public PendingReplyConsumer(String key) {
        this.key = key;
    }

    /**
     * Each waiting list is delivered once: the first result for a key takes it, later ones find
     * nothing.
     */
    @Override
    public final void accept(FontLoader.FontResult fontResult) {
        ArrayList callbacks;
        // The list is detached under the lock but the callbacks run after it is released.
        synchronized (FontLoader.lock) {
            l.h_2<String, ArrayList<e0.a_2<FontLoader.FontResult>>> pendingReplies = FontLoader.pendingReplies;
            callbacks = pendingReplies.getOrDefault(this.key, null);
            if (callbacks == null) {
                return;
            }
            pendingReplies.remove(this.key);
        }
        for (int i = 0; i < callbacks.size(); i++) {
            ((e0.a_2) callbacks.get(i)).accept(fontResult);
        }
    }
}

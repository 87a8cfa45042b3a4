/*
 * Delivers one FontResult to every callback waiting on a key. accept takes the key's list and
 * removes it under FontLoader.lock, then calls each callback in order.
 */
package app.font.reply;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class PendingReplyConsumer implements Consumer<FontLoader.FontResult> {
    public final String key;

    public PendingReplyConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(FontLoader.FontResult fontResult) {
        ArrayList<Consumer<FontLoader.FontResult>> callbacks;
        synchronized (FontLoader.lock) {
            SimpleArrayMap<String, ArrayList<Consumer<FontLoader.FontResult>>> pendingReplies = FontLoader.pendingReplies;
            callbacks = pendingReplies.getOrDefault(this.key, null);
            if (callbacks == null) {
                return;
            }
            // Removing the list inside the lock means a second accept for the same key finds
            // nothing and returns, so callbacks never run twice.
            pendingReplies.remove(this.key);
        }
        // Callbacks run after the lock is released.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(fontResult);
        }
    }
}

/* Stand-in for androidx.collection's LruCache (l.f_2): a gets, b puts; past maxSize the least recently used entry goes. */
package l;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2<K, V> {
    private final LinkedHashMap<K, V> map;

    public f_2(int maxSize) {
        map = new LinkedHashMap<K, V>(0, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V a(K key) {
        return map.get(key);
    }

    public synchronized V b(K key, V value) {
        return map.put(key, value);
    }
}

/* Stand-in for androidx.collection's SimpleArrayMap (l.h_2): a map. */
package l;

import java.util.HashMap;

public class h_2<K, V> extends HashMap<K, V> {
}

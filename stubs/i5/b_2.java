/* Stand-in for Glide's CachedHashCodeArrayMap (obfuscated name): a map equal by content. */
package i5;

import java.util.HashMap;

public final class b_2<K, V> extends HashMap<K, V> {
    /** Merges every entry of other into this map. */
    public void j(b_2<? extends K, ? extends V> other) {
        putAll(other);
    }
}

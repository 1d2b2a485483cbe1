/* Stand-in for Glide's Options (obfuscated name): option values by key, equal by content. */
package l4;

import i5.b_2;

public final class g {
    public final b_2<f_2<?>, Object> b = new b_2<>();

    @Override
    public boolean equals(Object o) {
        return o instanceof g && b.equals(((g) o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }
}

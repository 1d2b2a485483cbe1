/* Stand-in for Glide's Option (obfuscated name): an option key, equal by its name. */
package l4;

public final class f_2<T> {
    public final String key;

    public f_2(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && key.equals(((f_2<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

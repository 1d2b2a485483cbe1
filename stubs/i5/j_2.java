/* Stand-in for Glide's Util (obfuscated name): equality and hash helpers. */
package i5;

public final class j_2 {
    public static final char[] a_5 = "0123456789abcdef".toCharArray();

    /** Null-safe equality. */
    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Folds the value's hash code into the accumulator with a factor of 31. */
    public static int e(int accumulator, Object value) {
        return accumulator * 31 + (value == null ? 0 : value.hashCode());
    }
}

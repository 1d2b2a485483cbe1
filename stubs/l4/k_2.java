/* Stand-in for Glide's Transformation (obfuscated name). */
package l4;

public interface k_2<T> extends e_2 {
}

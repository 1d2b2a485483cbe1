/* Stand-in for Glide's Key (obfuscated name): what identifies a request, such as a signature. */
package l4;

public interface e_2 {
}

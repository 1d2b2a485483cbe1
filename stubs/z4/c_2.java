/* Stand-in for Glide's GifDrawable (obfuscated name), used as a resource class. */
package z4;

public final class c_2 {
}

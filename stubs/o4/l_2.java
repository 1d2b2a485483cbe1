/* Stand-in for Glide's DiskCacheStrategy (obfuscated name); c is the automatic strategy. */
package o4;

public final class l_2 {
    public static final l_2 c = new l_2();
}

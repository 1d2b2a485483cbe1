/* Stand-in for Glide's EmptySignature (obfuscated name). */
package h5;

import l4.e_2;

public final class c_2 implements e_2 {
    public static final c_2 b = new c_2();
}

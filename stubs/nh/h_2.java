/* Stand-in for Kotlin's null checks under an obfuscated name: hands on to kotlin-stdlib. */
package nh;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    /** A lateinit property read before it was set. */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Not-null check of a named value. */
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Not-null check. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}

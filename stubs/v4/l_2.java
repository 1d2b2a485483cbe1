/* Stand-in for Glide's DrawableTransformation (obfuscated name): wraps a bitmap transformation. */
package v4;

import android.graphics.Bitmap;

import l4.k_2;

public final class l_2<T> implements k_2<T> {
    public final k_2<Bitmap> wrapped;
    public final boolean isRequired;

    public l_2(k_2<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && wrapped.equals(((l_2<?>) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}

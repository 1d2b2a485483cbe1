/* Stand-in for Glide's GifDrawableTransformation (obfuscated name): wraps a bitmap transformation. */
package z4;

import android.graphics.Bitmap;

import l4.k_2;

public final class d_2 implements k_2<c_2> {
    public final k_2<Bitmap> wrapped;

    public d_2(k_2<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && wrapped.equals(((d_2) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}

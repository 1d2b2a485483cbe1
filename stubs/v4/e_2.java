/* Stand-in for Glide's BitmapTransformation (obfuscated name). */
package v4;

import android.graphics.Bitmap;

import l4.k_2;

public class e_2 implements k_2<Bitmap> {
}

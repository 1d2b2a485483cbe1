/* Stand-in for Material's colour helpers and Glide's not-null check (obfuscated names). */
package pe;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import j0.d_2;

public final class e_2 {
    /** Throws NullPointerException when value is null. */
    public static void M(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /** The theme's colour for attr, or defaultColor when the theme has none. */
    public static int u0(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultColor;
    }

    /** Layers overlayColor, at the given fraction of its own alpha, over baseColor. */
    public static int J0(float fraction, int baseColor, int overlayColor) {
        int alpha = Math.round(Color.alpha(overlayColor) * fraction);
        return d_2.b(d_2.c(overlayColor, alpha), baseColor);
    }
}

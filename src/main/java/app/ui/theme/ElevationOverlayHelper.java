package app.ui.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Applies an overlay of {@link R.attr#elevationOverlayColor} to a surface so that it indicates
 * its elevation, when the theme enables the overlay and the color is the themed surface color.
 */
public final class ElevationOverlayHelper {
    /**
     * Fixed accent alpha: 20 * 0.255 = 5.1, rounded to 5 out of 255, about 2% opacity.
     */
    public static final int ELEVATION_OVERLAY_ALPHA = (int) Math.round(20 * 0.255d);
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        this.elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the given base color with an overlay of {@link R.attr#elevationOverlayColor} whose
     * alpha depends on the given elevation, or the base color unchanged if the overlay is
     * disabled or the base color is not {@link R.attr#colorSurface}.
     */
    public final int applyElevationOverlay(float elevation, int baseColor) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still matches
        // the themed surface.
        if (!elevationOverlayEnabled
                || ColorUtils.setAlphaComponent(baseColor, 255) != surfaceColor) {
            // Surface isn't a themed color or color overlay is disabled.
            return baseColor;
        }

        float elevationOverlayAlphaRatio = 0.0f;
        // Zero or negative density or elevation leaves the ratio at 0, avoiding division by zero
        // and log of a negative.
        if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
            // Elevation is converted to dp first. Example: 8 dp gives log1p(8) ≈ 2.197, so (2.197
            // * 4.5 + 2) / 100 ≈ 0.119, about 12% overlay.
            elevationOverlayAlphaRatio =
                    ((float) Math.log1p(elevation / density) * 4.5f + 2.0f) / 100.0f;
        }
        // Large elevations would push the ratio past 1; capping keeps the blend within the overlay
        // color.
        elevationOverlayAlphaRatio = Math.min(elevationOverlayAlphaRatio, 1.0f);

        // Store the source alpha before removing it so we can restore it later.
        int alpha = Color.alpha(baseColor);
        baseColor = ColorUtils.setAlphaComponent(baseColor, 255);

        int backgroundColor =
                MaterialColors.layer(
                        baseColor, overlayColor, elevationOverlayAlphaRatio);

        if (elevationOverlayAlphaRatio > 0.0f && accentColor != Color.TRANSPARENT) {
            // Layer the accent color, at a small fixed alpha, over the overlaid color.
            backgroundColor =
                    ColorUtils.compositeColors(
                            ColorUtils.setAlphaComponent(accentColor, ELEVATION_OVERLAY_ALPHA),
                            backgroundColor);
        }
        // Restore the caller's original alpha, stripped earlier so blending worked on an opaque
        // color.
        return ColorUtils.setAlphaComponent(backgroundColor, alpha);
    }
}

/*
 * Checks how ElevationOverlayHelper lightens the dark surface colour by elevation under the app
 * theme, and which inputs it returns unchanged.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.fast.vpn.v2ray.birdsvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayHelperTest {
    /**
     * Only this colour gets the overlay; the black in the last test passes through as it is.
     */
    private static final int SURFACE = 0xFF121212;

    private static ElevationOverlayHelper helper(int theme) {
        // The theme wrapper lets each test choose the theme whose attributes the helper reads.
        return new ElevationOverlayHelper(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme));
    }

    @Test
    public void theSurfaceGetsTheOverlayForItsElevation() {
        // 8 dp: the white overlay at 30/255 over 0x12 gives 0x2D, then the accent at 5/255.
        assertEquals(0xFF2C2F30, helper(R.style.AppTheme).applyElevationOverlay(8f, SURFACE));
    }

    @Test
    public void theCallersAlphaIsKept() {
        // The input alpha 0x80 comes back unchanged, and the RGB matches the opaque case at 8 dp.
        assertEquals(0x802C2F30, helper(R.style.AppTheme).applyElevationOverlay(8f, 0x80121212));
    }

    @Test
    public void otherColoursNoElevationAndADisabledOverlayAreLeftAlone() {
        ElevationOverlayHelper helper = helper(R.style.AppTheme);
        assertEquals(0xFF000000, helper.applyElevationOverlay(8f, 0xFF000000));
        assertEquals(SURFACE, helper.applyElevationOverlay(0f, SURFACE));
        // Theme_Material stands for a theme in which the overlay is disabled, so the surface is
        // returned as given.
        assertEquals(SURFACE, helper(android.R.style.Theme_Material).applyElevationOverlay(8f, SURFACE));
    }
}

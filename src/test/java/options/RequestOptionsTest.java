package options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.f_2;
import com.fast.vpn.v2ray.birdsvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import l4.k_2;
import v4.e_2;
import v4.i_2;

@RunWith(RobolectricTestRunner.class)
public class RequestOptionsTest {
    private final e_2 centerCrop = new e_2();

    @Test
    public void applyCopiesOnlyTheFlaggedFieldsAndMergesTransformations() {
        RequestOptions options = new RequestOptions().override(100, 50);
        options.transformWith(new i_2(), centerCrop);
        RequestOptions other = new RequestOptions().setPriority(f_2.HIGH);
        other.sizeMultiplier = 0.5f;
        other.addTransformation(String.class, new k_2<String>() {
        }, true);
        options.apply(other);
        assertEquals(f_2.HIGH, options.priority);
        assertEquals(100, options.overrideWidth);
        assertEquals(1f, options.sizeMultiplier, 0f);
        assertEquals(5, options.transformations.size());
        assertTrue(options.isTransformationRequired);
        assertEquals(8 | 512 | 2048 | 65536 | 131072, options.flags);
        assertEquals(1, options.options.b.size());
    }

    @Test
    public void aDrawableAndItsIdExcludeEachOtherAndTheIdWins() {
        RequestOptions other = new RequestOptions();
        other.placeholder = new ColorDrawable(0xFF9E9E9E);
        other.placeholderId = 7;
        other.flags = 16 | 32;
        RequestOptions options = new RequestOptions().apply(other);
        assertNull(options.placeholder);
        assertEquals(7, options.placeholderId);

        options.fallbackDrawable = new ColorDrawable(0xFF9E9E9E);
        options.flags |= 64;
        options.apply(new RequestOptions().placeholder());
        assertNull(options.fallbackDrawable);
        assertEquals(R.drawable.image_placeholder, options.fallbackId);
        assertFalse(BaseOptions.isSet(options.flags, 64));
    }

    @Test
    public void transformationsAreEmptiedWhenNotAllowed() {
        RequestOptions options = new RequestOptions().setBitmapTransformation(centerCrop, true);
        RequestOptions other = new RequestOptions();
        other.isTransformationAllowed = false;
        other.flags = 65536;
        options.apply(other);
        assertTrue(options.transformations.isEmpty());
        assertFalse(options.isTransformationRequired);
        assertTrue(options.isDefaultTransformation);
        assertEquals(65536, options.flags);
    }

    @Test
    public void autoCloneLeavesTheOriginalAndALockedInstanceThrows() {
        RequestOptions original = new RequestOptions();
        original.isAutoCloneEnabled = true;
        original.isLocked = true;
        RequestOptions changed = (RequestOptions) original.override(10, 20).skipMemoryCache().dontTransition();
        assertNotSame(original, changed);
        assertEquals(-1, original.overrideWidth);
        assertTrue(original.isMemoryCacheable);
        assertEquals(20, changed.overrideHeight);
        assertFalse(changed.isMemoryCacheable);
        original.isAutoCloneEnabled = false;
        assertThrows(IllegalStateException.class, () -> original.setPriority(f_2.LOW));
    }

    @Test
    public void equalityIgnoresTheFlagsAndClonesStandApart() {
        RequestOptions options = new RequestOptions().override(5, 5);
        options.transformWith(new i_2(), centerCrop);
        RequestOptions copy = options.clone();
        copy.flags = 0;
        copy.isTransitionDisabled = true;
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        copy.transformations.clear();
        assertEquals(4, options.transformations.size());
        assertNotEquals(options, copy);
        assertNotEquals(options, options.clone().setResourceClass(String.class));
    }
}

/*
 * Tests a RequestOptions class in package options: merging through apply(), where a flags bit mask
 * on the other instance decides which of its fields are copied, the exclusion between a drawable
 * and its resource id, transformation handling, auto-clone and locking, and equals/hashCode. The
 * tests set fields directly, so they pin the flag bit values the class uses.
 */
package options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.fast.vpn.v2ray.birdsvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestOptionsTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own CenterCrop.
     */
    private final CenterCrop centerCrop = new CenterCrop();

    /**
     * Worked example: transformWith adds 4 transformations and other adds 1 for String, giving 5;
     * sizeMultiplier is assigned on other without a flag bit, so apply() keeps options' 1f.
     */
    @Test
    public void applyCopiesOnlyTheFlaggedFieldsAndMergesTransformations() {
        RequestOptions options = new RequestOptions().override(100, 50);
        options.transformWith(DownsampleStrategy.CENTER_OUTSIDE, centerCrop);
        RequestOptions other = new RequestOptions().setPriority(Priority.HIGH);
        other.sizeMultiplier = 0.5f;
        other.addTransformation(String.class, UnitTransformation.<String>get(), true);
        options.apply(other);
        assertEquals(Priority.HIGH, options.priority);
        assertEquals(100, options.overrideWidth);
        assertEquals(1f, options.sizeMultiplier, 0f);
        assertEquals(5, options.transformations.size());
        assertTrue(options.isTransformationRequired);
        assertEquals(8 | 512 | 2048 | 65536 | 131072, options.flags);
        assertEquals(DownsampleStrategy.CENTER_OUTSIDE, options.options.get(DownsampleStrategy.OPTION));
    }

    /**
     * Flags 16|32 carry both placeholder fields, but the id wins and the drawable is cleared;
     * later the id set by placeholder() replaces the fallback drawable and bit 64 is cleared.
     */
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

    /**
     * A flag of 65536 with isTransformationAllowed false empties the transformations, resets the
     * required and default state, and leaves 65536 as the only bit, dropping those set by
     * setBitmapTransformation.
     */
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

    /**
     * With auto-clone on, each chained call works on a copy even though the original is locked, so
     * the original keeps width -1 and memory caching; with auto-clone off the lock makes
     * setPriority throw.
     */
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
        assertThrows(IllegalStateException.class, () -> original.setPriority(Priority.LOW));
    }

    /**
     * equals and hashCode ignore flags and isTransitionDisabled but compare transformations and
     * the resource class; the clone's transformations map is its own, so clearing it leaves the
     * original's 4 entries.
     */
    @Test
    public void equalityIgnoresTheFlagsAndClonesStandApart() {
        RequestOptions options = new RequestOptions().override(5, 5);
        options.transformWith(DownsampleStrategy.CENTER_OUTSIDE, centerCrop);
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

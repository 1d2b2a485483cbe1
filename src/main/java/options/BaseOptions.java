/*
 * Holds a chainable set of Glide image-request settings. Each setter records its value and ORs a
 * bit into flags, so apply can later copy onto another instance only the settings its source
 * actually set. Setters return this, typed as T. When isAutoCloneEnabled is true, a setter first
 * clones and changes the copy instead. clone deep-copies the options and transformation maps and
 * returns an unlocked copy that does not auto-clone, and every setter calls checkNotLocked. equals
 * and hashCode cover the same settings and leave out flags and the lock, auto-clone, transition
 * and default-transformation fields.
 */
package options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.fast.vpn.v2ray.birdsvpn.R;

import java.util.Map;

public abstract class BaseOptions<T extends BaseOptions<T>> implements Cloneable {
    /**
     * Bits for settings made on this instance: 2 size multiplier, 4 disk cache, 8 priority, 16/32
     * placeholder drawable/id, 64/128 fallback drawable/id, 256 memory cacheable, 512 override
     * size, 1024 signature, 2048 transformations, 4096 resource class, 8192/16384 error
     * drawable/id, 32768 theme, 65536 transformation allowed, 131072 required, 262144 downsample,
     * 524288 cache-only, 1048576 no transition.
     */
    public int flags;
    /**
     * When true, each setter works on a clone and leaves this instance unchanged. clone clears the
     * flag on the copy, so the recursion stops after one level.
     */
    public boolean isAutoCloneEnabled;
    /**
     * Tested by checkNotLocked; clone resets it to false on the copy.
     */
    public boolean isLocked;
    public float sizeMultiplier = 1.0f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    public Drawable placeholder;
    public int placeholderId;
    public Drawable fallbackDrawable;
    public int fallbackId;
    public boolean isMemoryCacheable = true;
    /**
     * Both stay -1 until override sets them.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.obtain();
    public boolean isTransformationRequired;
    public boolean isTransformationAllowed = true;
    public boolean isDownsampleEnabled;
    public boolean isDefaultTransformation = true;
    public Options options = new Options();
    /**
     * Keyed by resource class; clone replaces it with a fresh map so copies never share entries.
     */
    public Map<Class<?>, Transformation<?>> transformations = new CachedHashCodeArrayMap<>();
    public Class<?> resourceClass = Object.class;
    public boolean isTransitionDisabled;
    public Resources.Theme theme;
    public boolean isOnlyRetrieveFromCache;
    public Drawable errorPlaceholder;
    public int errorId;

    /**
     * Copies only the settings whose bit is set in the argument's flags, so the argument's
     * untouched defaults never overwrite values set here. It then ORs in the argument's flags and
     * merges its options. For example, if the argument set only priority (bit 8), only priority
     * changes here.
     */
    public T apply(BaseOptions<?> baseOptions) {
        // The merge goes into a copy, and that copy is returned in place of this instance.
        if (this.isAutoCloneEnabled) {
            return clone().apply(baseOptions);
        }
        if (isSet(baseOptions.flags, 2)) {
            this.sizeMultiplier = baseOptions.sizeMultiplier;
        }
        if (isSet(baseOptions.flags, 262144)) {
            this.isDownsampleEnabled = baseOptions.isDownsampleEnabled;
        }
        if (isSet(baseOptions.flags, 1048576)) {
            this.isTransitionDisabled = baseOptions.isTransitionDisabled;
        }
        if (isSet(baseOptions.flags, 4)) {
            this.diskCacheStrategy = baseOptions.diskCacheStrategy;
        }
        if (isSet(baseOptions.flags, 8)) {
            this.priority = baseOptions.priority;
        }
        // The drawable and id forms of a placeholder exclude each other: taking one zeroes the
        // other and clears its bit. For example, -33 is ~32, so flags &= -33 removes only the
        // placeholder-id bit.
        if (isSet(baseOptions.flags, 16)) {
            this.placeholder = baseOptions.placeholder;
            this.placeholderId = 0;
            this.flags &= -33;
        }
        if (isSet(baseOptions.flags, 32)) {
            this.placeholderId = baseOptions.placeholderId;
            this.placeholder = null;
            this.flags &= -17;
        }
        if (isSet(baseOptions.flags, 64)) {
            this.fallbackDrawable = baseOptions.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -129;
        }
        if (isSet(baseOptions.flags, 128)) {
            this.fallbackId = baseOptions.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -65;
        }
        if (isSet(baseOptions.flags, 256)) {
            this.isMemoryCacheable = baseOptions.isMemoryCacheable;
        }
        if (isSet(baseOptions.flags, 512)) {
            this.overrideWidth = baseOptions.overrideWidth;
            this.overrideHeight = baseOptions.overrideHeight;
        }
        if (isSet(baseOptions.flags, 1024)) {
            this.signature = baseOptions.signature;
        }
        if (isSet(baseOptions.flags, 4096)) {
            this.resourceClass = baseOptions.resourceClass;
        }
        // Error drawable (8192) and error id (16384) pair the same way; -16385 is ~16384.
        if (isSet(baseOptions.flags, 8192)) {
            this.errorPlaceholder = baseOptions.errorPlaceholder;
            this.errorId = 0;
            this.flags &= -16385;
        }
        if (isSet(baseOptions.flags, 16384)) {
            this.errorId = baseOptions.errorId;
            this.errorPlaceholder = null;
            this.flags &= -8193;
        }
        if (isSet(baseOptions.flags, 32768)) {
            this.theme = baseOptions.theme;
        }
        if (isSet(baseOptions.flags, 65536)) {
            this.isTransformationAllowed = baseOptions.isTransformationAllowed;
        }
        if (isSet(baseOptions.flags, 131072)) {
            this.isTransformationRequired = baseOptions.isTransformationRequired;
        }
        // Transformations are merged with putAll, not replaced. Entries here for classes the
        // argument lacks survive, and entries for the same class are overwritten.
        if (isSet(baseOptions.flags, 2048)) {
            this.transformations.putAll(baseOptions.transformations);
            this.isDefaultTransformation = baseOptions.isDefaultTransformation;
        }
        if (isSet(baseOptions.flags, 524288)) {
            this.isOnlyRetrieveFromCache = baseOptions.isOnlyRetrieveFromCache;
        }
        // If the merged result forbids transformations, all of them are dropped. This clears bits
        // 2048 (-2049 is ~2048) and 131072 (-131073 is ~131072) and restores the
        // default-transformation state.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            this.flags &= -2049;
            this.isTransformationRequired = false;
            this.flags &= -131073;
            this.isDefaultTransformation = true;
        }
        this.flags |= baseOptions.flags;
        // Options have no flag bit, so they are merged on every call.
        this.options.putAll(baseOptions.options);
        checkNotLocked();
        return (T) this;
    }

    @Override
    public T clone() {
        try {
            BaseOptions baseOptions = (BaseOptions) super.clone();
            Options optionsCopy = new Options();
            baseOptions.options = optionsCopy;
            optionsCopy.putAll(this.options);
            CachedHashCodeArrayMap<Class<?>, Transformation<?>> transformationsCopy = new CachedHashCodeArrayMap<>();
            baseOptions.transformations = transformationsCopy;
            transformationsCopy.putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, so callers can change it directly.
            baseOptions.isLocked = false;
            baseOptions.isAutoCloneEnabled = false;
            return (T) baseOptions;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this wraps a checked exception that super.clone does
            // not raise for this class.
            throw new RuntimeException(e);
        }
    }

    public final T setResourceClass(Class<?> cls) {
        if (this.isAutoCloneEnabled) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkNotLocked();
        return (T) this;
    }

    public final T setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (this.isAutoCloneEnabled) {
            return clone().setDiskCacheStrategy(strategy);
        }
        Preconditions.checkNotNull(strategy);
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Compares exactly the fields hashCode uses. Subclasses of BaseOptions can compare equal.
     * Float.compare treats NaN multipliers as equal and tells 0.0 from -0.0, which matches
     * floatToIntBits in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BaseOptions) {
            BaseOptions baseOptions = (BaseOptions) obj;
            return Float.compare(baseOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == baseOptions.placeholderId && Util.bothNullOrEqual(this.placeholder, baseOptions.placeholder) && this.fallbackId == baseOptions.fallbackId && Util.bothNullOrEqual(this.fallbackDrawable, baseOptions.fallbackDrawable) && this.errorId == baseOptions.errorId && Util.bothNullOrEqual(this.errorPlaceholder, baseOptions.errorPlaceholder) && this.isMemoryCacheable == baseOptions.isMemoryCacheable && this.overrideHeight == baseOptions.overrideHeight && this.overrideWidth == baseOptions.overrideWidth && this.isTransformationRequired == baseOptions.isTransformationRequired && this.isTransformationAllowed == baseOptions.isTransformationAllowed && this.isDownsampleEnabled == baseOptions.isDownsampleEnabled && this.isOnlyRetrieveFromCache == baseOptions.isOnlyRetrieveFromCache && this.diskCacheStrategy.equals(baseOptions.diskCacheStrategy) && this.priority == baseOptions.priority && this.options.equals(baseOptions.options) && this.transformations.equals(baseOptions.transformations) && this.resourceClass.equals(baseOptions.resourceClass) && Util.bothNullOrEqual(this.signature, baseOptions.signature) && Util.bothNullOrEqual(this.theme, baseOptions.theme);
        }
        return false;
    }

    /**
     * Stores the strategy under the option key DownsampleStrategy.OPTION, then adds the bitmap
     * transformation as not required.
     */
    public final BaseOptions transformWith(DownsampleStrategy strategy, BitmapTransformation transformation) {
        if (this.isAutoCloneEnabled) {
            return clone().transformWith(strategy, transformation);
        }
        Preconditions.checkNotNull(strategy);
        setOption(DownsampleStrategy.OPTION, strategy);
        return setBitmapTransformation(transformation, false);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17*31) plus the multiplier's bits. It folds in each int and boolean
        // with *31, then each object through Util.hashCode from the inside out, ending with theme.
        return Util.hashCode(this.theme, Util.hashCode(this.signature, Util.hashCode(this.resourceClass, Util.hashCode(this.transformations, Util.hashCode(this.options, Util.hashCode(this.priority, Util.hashCode(this.diskCacheStrategy, ((((((Util.hashCode(this.errorPlaceholder, Util.hashCode(this.fallbackDrawable, Util.hashCode(this.placeholder, (Float.floatToIntBits(this.sizeMultiplier) + 527) * 31 + this.placeholderId) * 31 + this.fallbackId) * 31 + this.errorId) * 31 + (this.isMemoryCacheable ? 1 : 0)) * 31 + this.overrideHeight) * 31 + this.overrideWidth) * 31 + (this.isTransformationRequired ? 1 : 0)) * 31 + (this.isTransformationAllowed ? 1 : 0)) * 31 + (this.isDownsampleEnabled ? 1 : 0)) * 31 + (this.isOnlyRetrieveFromCache ? 1 : 0))))))));
    }

    public final T override(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return clone().override(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Sets the fallback id (bit 128) to the image_placeholder drawable and clears the fallback
     * drawable and its bit (-65 is ~64). placeholder and placeholderId are left as they are.
     */
    public final BaseOptions placeholder() {
        if (this.isAutoCloneEnabled) {
            return clone().placeholder();
        }
        this.fallbackId = R.drawable.image_placeholder;
        this.flags |= 128;
        this.fallbackDrawable = null;
        this.flags &= -65;
        checkNotLocked();
        return this;
    }

    public final T setPriority(Priority priority) {
        if (this.isAutoCloneEnabled) {
            return clone().setPriority(priority);
        }
        Preconditions.checkNotNull(priority);
        this.priority = priority;
        this.flags |= 8;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Throws IllegalStateException whenever isLocked is true.
     */
    public final void checkNotLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Sets no flag bit; a later value for the same option replaces the earlier one.
     */
    public final <Y> T setOption(Option<Y> option, Y value) {
        if (this.isAutoCloneEnabled) {
            return clone().setOption(option, value);
        }
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(value);
        this.options.set(option, value);
        checkNotLocked();
        return (T) this;
    }

    public final T setSignature(Key signature) {
        if (this.isAutoCloneEnabled) {
            return clone().setSignature(signature);
        }
        this.signature = signature;
        this.flags |= 1024;
        checkNotLocked();
        return (T) this;
    }

    public final BaseOptions skipMemoryCache() {
        if (this.isAutoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        this.isMemoryCacheable = false;
        this.flags |= 256;
        checkNotLocked();
        return this;
    }

    /**
     * Replaces any transformation already stored for cls. It always marks transformations as
     * allowed and non-default. The required bit is only ever added here, so a later non-required
     * call keeps an earlier requirement.
     */
    public final <Y> T addTransformation(Class<Y> cls, Transformation<Y> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return clone().addTransformation(cls, transformation, isRequired);
        }
        Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        this.flags |= 2048;
        this.isTransformationAllowed = true;
        this.flags |= 65536;
        this.isDefaultTransformation = false;
        if (isRequired) {
            this.flags |= 131072;
            this.isTransformationRequired = true;
        }
        checkNotLocked();
        return (T) this;
    }

    public final T setBitmapTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return clone().setBitmapTransformation(transformation, isRequired);
        }
        // One Drawable wrapper is built and also supplies the BitmapDrawable form, so the same
        // bitmap transformation ends up stored under four resource classes.
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isRequired);
        addTransformation(Bitmap.class, transformation, isRequired);
        addTransformation(Drawable.class, drawableTransformation, isRequired);
        addTransformation(BitmapDrawable.class, drawableTransformation.asBitmapDrawable(), isRequired);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
        checkNotLocked();
        return (T) this;
    }

    public final BaseOptions dontTransition() {
        if (this.isAutoCloneEnabled) {
            return clone().dontTransition();
        }
        this.isTransitionDisabled = true;
        this.flags |= 1048576;
        checkNotLocked();
        return this;
    }

    /**
     * True when value shares any bit with flag. For example, isSet(6, 4) is true and isSet(6, 8)
     * is false.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }
}

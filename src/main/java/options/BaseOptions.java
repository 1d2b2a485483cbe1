package options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.f_2;
import com.fast.vpn.v2ray.birdsvpn.R;

import i5.b_2;
import i5.j_2;

import l4.e_2;
import l4.g;
import l4.k_2;

import o4.l_2;

import v4.i_2;

/**
 * Chainable request options. Each setter marks the field it touched with one bit in flags, and
 * apply() copies only marked fields. When isAutoCloneEnabled is set, every mutator works on a
 * clone and leaves this instance unchanged. On a locked instance, mutators end in
 * IllegalStateException.
 */
public abstract class BaseOptions<T extends BaseOptions<T>> implements Cloneable {
    public int flags;
    public boolean isAutoCloneEnabled;
    public boolean isLocked;
    public float sizeMultiplier = 1.0f;
    public l_2 diskCacheStrategy = l_2.c;
    public f_2 priority = f_2.NORMAL;
    public Drawable placeholder;
    public int placeholderId;
    public Drawable fallbackDrawable;
    public int fallbackId;
    public boolean isMemoryCacheable = true;
    /**
     * Stays -1 until override() sets both sizes.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public e_2 signature = h5.c_2.b;
    public boolean isTransformationRequired;
    public boolean isTransformationAllowed = true;
    public boolean isDownsampleEnabled;
    public boolean isDefaultTransformation = true;
    public g options = new g();
    public b_2<Class<?>, k_2<?>> transformations = new b_2<>();
    public Class<?> resourceClass = Object.class;
    public boolean isTransitionDisabled;
    public Resources.Theme theme;
    public boolean isOnlyRetrieveFromCache;
    public Drawable errorPlaceholder;
    public int errorId;

    /**
     * Merges other options into this one. A field is copied only when its bit is set in the
     * other's flags. Placeholder, fallback and error each come as a drawable or an id, never both:
     * taking one zeroes the other and clears its bit.
     */
    public T apply(BaseOptions<?> baseOptions) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().apply(baseOptions);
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
        int i = baseOptions.flags;
        if (isSet(i, 16)) {
            this.placeholder = baseOptions.placeholder;
            this.placeholderId = 0;
            // -33 is ~32, which clears the placeholder-id bit.
            this.flags &= -33;
        }
        if (isSet(baseOptions.flags, 32)) {
            // This runs after bit 16, so when the other has both bits set, the id wins and the
            // drawable ends null.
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
        // Merged with putAll, not replaced, so transformations for classes the other lacks are
        // kept.
        if (isSet(baseOptions.flags, 2048)) {
            this.transformations.putAll(baseOptions.transformations);
            this.isDefaultTransformation = baseOptions.isDefaultTransformation;
        }
        if (isSet(baseOptions.flags, 524288)) {
            this.isOnlyRetrieveFromCache = baseOptions.isOnlyRetrieveFromCache;
        }
        // When transformations are not allowed, the map is emptied. The transformation and
        // required bits are cleared (-2049 is ~2048, -131073 is ~131072), and the default flag is
        // restored.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            this.flags &= -2049;
            this.isTransformationRequired = false;
            this.flags &= -131073;
            this.isDefaultTransformation = true;
        }
        // This runs last, so every bit set on the other is also set here.
        this.flags |= baseOptions.flags;
        this.options.b.j(baseOptions.options.b);
        checkNotLocked();
        return (T) this;
    }

    @Override
    public T clone() {
        try {
            BaseOptions baseOptions = (BaseOptions) super.clone();
            g optionsCopy = new g();
            baseOptions.options = optionsCopy;
            optionsCopy.b.j(this.options.b);
            b_2<Class<?>, k_2<?>> transformationsCopy = new b_2<>();
            baseOptions.transformations = transformationsCopy;
            transformationsCopy.putAll(this.transformations);
            baseOptions.isLocked = false;
            baseOptions.isAutoCloneEnabled = false;
            return (T) baseOptions;
        } catch (CloneNotSupportedException e) {
            // Not reached in practice: this class implements Cloneable, so Object.clone does not
            // throw here.
            throw new RuntimeException(e);
        }
    }

    public final T setResourceClass(Class<?> cls) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkNotLocked();
        return (T) this;
    }

    public final T setDiskCacheStrategy(l_2 strategy) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setDiskCacheStrategy(strategy);
        }
        pe.e_2.M(strategy);
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkNotLocked();
        return (T) this;
    }

    /**
     * flags, isLocked, isAutoCloneEnabled, isTransitionDisabled and isDefaultTransformation are
     * not compared. Two instances that differ only in these are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BaseOptions) {
            BaseOptions baseOptions = (BaseOptions) obj;
            return Float.compare(baseOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == baseOptions.placeholderId && j_2.a(this.placeholder, baseOptions.placeholder) && this.fallbackId == baseOptions.fallbackId && j_2.a(this.fallbackDrawable, baseOptions.fallbackDrawable) && this.errorId == baseOptions.errorId && j_2.a(this.errorPlaceholder, baseOptions.errorPlaceholder) && this.isMemoryCacheable == baseOptions.isMemoryCacheable && this.overrideHeight == baseOptions.overrideHeight && this.overrideWidth == baseOptions.overrideWidth && this.isTransformationRequired == baseOptions.isTransformationRequired && this.isTransformationAllowed == baseOptions.isTransformationAllowed && this.isDownsampleEnabled == baseOptions.isDownsampleEnabled && this.isOnlyRetrieveFromCache == baseOptions.isOnlyRetrieveFromCache && this.diskCacheStrategy.equals(baseOptions.diskCacheStrategy) && this.priority == baseOptions.priority && this.options.equals(baseOptions.options) && this.transformations.equals(baseOptions.transformations) && this.resourceClass.equals(baseOptions.resourceClass) && j_2.a(this.signature, baseOptions.signature) && j_2.a(this.theme, baseOptions.theme);
        }
        return false;
    }

    /**
     * Stores the strategy under the option key i_2.f, then adds the bitmap transformation as not
     * required.
     */
    public final BaseOptions transformWith(i_2 strategy, v4.e_2 transformation) {
        if (this.isAutoCloneEnabled) {
            return clone().transformWith(strategy, transformation);
        }
        l4.f_2 option = i_2.f;
        pe.e_2.M(strategy);
        setOption(option, strategy);
        return setBitmapTransformation(transformation, false);
    }

    @Override
    public final int hashCode() {
        char[] chars = j_2.a_5;
        // Covers the same fields as equals. The seed is 527 = 17 * 31, and each further field is
        // folded in with a factor of 31.
        return j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(((((((j_2.e(j_2.e(j_2.e((Float.floatToIntBits(this.sizeMultiplier) + 527) * 31 + this.placeholderId, this.placeholder) * 31 + this.fallbackId, this.fallbackDrawable) * 31 + this.errorId, this.errorPlaceholder) * 31 + (this.isMemoryCacheable ? 1 : 0)) * 31 + this.overrideHeight) * 31 + this.overrideWidth) * 31 + (this.isTransformationRequired ? 1 : 0)) * 31 + (this.isTransformationAllowed ? 1 : 0)) * 31 + (this.isDownsampleEnabled ? 1 : 0)) * 31 + (this.isOnlyRetrieveFromCache ? 1 : 0), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    /**
     * Sizes are stored as given, with no check of range.
     */
    public final T override(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().override(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Despite the name, this sets the fallback id to image_placeholder and clears any fallback
     * drawable and its bit 64. The placeholder fields are left unchanged.
     */
    public final BaseOptions placeholder() {
        if (this.isAutoCloneEnabled) {
            return (BaseOptions) clone().placeholder();
        }
        this.fallbackId = R.drawable.image_placeholder;
        this.flags |= 128;
        this.fallbackDrawable = null;
        this.flags &= -65;
        checkNotLocked();
        return this;
    }

    public final T setPriority(f_2 priority) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setPriority(priority);
        }
        pe.e_2.M(priority);
        this.priority = priority;
        this.flags |= 8;
        checkNotLocked();
        return (T) this;
    }

    public final void checkNotLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * One value per option key, so a second call with the same key replaces the first.
     */
    public final <Y> T setOption(l4.f_2<Y> option, Y value) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setOption(option, value);
        }
        pe.e_2.M(option);
        pe.e_2.M(value);
        this.options.b.put(option, value);
        checkNotLocked();
        return (T) this;
    }

    public final T setSignature(e_2 signature) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setSignature(signature);
        }
        this.signature = signature;
        this.flags |= 1024;
        checkNotLocked();
        return (T) this;
    }

    public final BaseOptions skipMemoryCache() {
        if (this.isAutoCloneEnabled) {
            return (BaseOptions) clone().skipMemoryCache();
        }
        this.isMemoryCacheable = false;
        this.flags |= 256;
        checkNotLocked();
        return this;
    }

    /**
     * Keeps one transformation per class, so re-adding a class replaces it. Marks transformations
     * as allowed and non-default. isRequired can set the required flag but never clears it.
     */
    public final <Y> T addTransformation(Class<Y> cls, k_2<Y> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().addTransformation(cls, transformation, isRequired);
        }
        pe.e_2.M(transformation);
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

    public final T setBitmapTransformation(k_2<Bitmap> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return (T) clone().setBitmapTransformation(transformation, isRequired);
        }
        // Drawable and BitmapDrawable share this one wrapper instance.
        v4.l_2 drawableTransformation = new v4.l_2(transformation, isRequired);
        // Auto-clone is already ruled out above, so all four calls modify this instance rather
        // than separate clones.
        addTransformation(Bitmap.class, transformation, isRequired);
        addTransformation(Drawable.class, drawableTransformation, isRequired);
        addTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
        addTransformation(z4.c_2.class, new z4.d_2(transformation), isRequired);
        checkNotLocked();
        return (T) this;
    }

    public final BaseOptions dontTransition() {
        if (this.isAutoCloneEnabled) {
            return (BaseOptions) clone().dontTransition();
        }
        this.isTransitionDisabled = true;
        this.flags |= 1048576;
        checkNotLocked();
        return this;
    }

    /**
     * True if any bit of flag is present in value. Every flag passed in this class is a single
     * bit.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }
}

/*
 * Request options subtype whose chained setters keep the GlideRequestOptions type, so option sets
 * built once can be reused and still chain as this subtype. Each override delegates to the parent
 * and casts the result. The parent returns this object, or a clone when auto-cloning is on, and a
 * clone keeps the runtime class. lock and autoClone decide whether later setters change this
 * object, throw, or work on a copy.
 */
package ge.lb.mobilebank.app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose chained calls keep returning this type.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // Setters change and return this instance unless autoClone was called, in which case they
        // return a changed copy, so callers must keep the returned value.
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        // The drawable resource is shown only when the load fails; a later call replaces the
        // earlier resource.
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // After locking, further setters throw instead of changing shared options; use clone or
        // autoClone to derive variants from a locked object.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalCenterCrop() {
        // The optional variant leaves resource types it cannot transform unchanged instead of
        // failing the load.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int width, int height) {
        // Sets the target size in pixels, so override(300, 150) decodes for a 300 by 150 target
        // whatever the view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int size) {
        // Behaves like override(size, size).
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        // Stores a typed value under the option as its key; a second set for the same option
        // overwrites the first.
        return (GlideRequestOptions) super.set(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        // Changing the key changes the cache key, which forces a reload instead of a cache hit.
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions sizeMultiplier(float v) {
        // The multiplier must be within 0 to 1; 0.25 on a 400 by 400 target loads the image at 100
        // by 100.
        return (GlideRequestOptions) super.sizeMultiplier(v);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean allowHardware) {
        return (GlideRequestOptions) super.useAnimationPool(allowHardware);
    }

    /**
     * Merges the given options into these. GlideRequestManager.setRequestOptions relies on this to turn plain
     * options into GlideRequestOptions.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Fields that were set in requestOptions override the same fields here; fields it leaves
        // unset keep their current values.
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        // Works like lock, except that later setters operate on a clone instead of throwing, so
        // the original stays unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions centerCrop() {
        // Required rather than optional, so a resource type this transformation cannot handle
        // makes the load fail.
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideRequestOptions; the copy is
        // unlocked and can be changed without touching this one.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> clazz) {
        // Sets the class the resource is decoded into.
        return (GlideRequestOptions) super.decode(clazz);
    }
}

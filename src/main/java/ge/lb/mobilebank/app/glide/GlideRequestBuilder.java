/*
 * Extends the image library's request builder so that every chained option call returns
 * GlideRequestBuilder rather than the parent type, which keeps a fluent chain in this subtype.
 * Each override calls the parent method and casts what it returns. Builders are made by
 * GlideRequestManager.as. The parent hands back either this builder or a clone of it, and a clone
 * keeps the runtime class, so each cast holds. No state is added beyond what the parent already
 * holds.
 */
package ge.lb.mobilebank.app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

@SuppressWarnings("unused")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are created through GlideRequestManager.as rather than directly
     * by callers.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // Passes every argument straight to the parent; transcodeClass fixes the result type, for
        // example Bitmap for builders created through asBitmap.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> transcodeTypeRequestListener) {
        // Unlike listener, this adds to any listeners already set instead of replacing them, so
        // calling it twice leaves both listeners active.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(transcodeTypeRequestListener);
    }

    /**
     * The parent result is held in a RequestBuilder variable before casting, and the unchecked warning is
     * suppressed for this cast.
     */
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        RequestBuilder<TranscodeType> res = super.apply(requestOptions);
        // The cast holds because apply returns this builder or, when auto-cloning is on, a clone
        // whose runtime class is still GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) res;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideRequestBuilder and the cast
        // succeeds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> clazz) {
        // Sets the class the resource is decoded into before it is transcoded to TranscodeType.
        return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // The strategy decides whether source data, transformed results, both or neither are
        // written to the disk cache for this load.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // The drawable resource is shown only when the load fails; a later call replaces the
        // earlier resource.
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Replaces every listener added earlier, including ones from addListener; passing null
        // clears them all.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap resource) {
        // A Bitmap model skips the disk cache, since its pixels are already in memory.
        return (GlideRequestBuilder<TranscodeType>) super.load(resource);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri resource) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resource);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Integer resource) {
        // The Integer is read as an Android drawable resource id rather than as a generic model.
        return (GlideRequestBuilder<TranscodeType>) super.load(resource);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type with a registered loader; the more specific overloads are chosen
        // at compile time whenever the static type of the argument matches them.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        // The string is treated as a URL, a file path or a URI, depending on its form.
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Unlike centerCrop, the optional variant does not fail for resource types that have no
        // matching transformation; those are loaded unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels instead of measuring the view, so override(200, 100)
        // decodes for a 200 by 100 target whatever the view's size.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> override(int size) {
        // Uses the same value for width and height, so override(64) behaves like override(64, 64).
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
        // Orders this load against other loads waiting in the queue.
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> set(
            @NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        // Stores a typed value under the option as its key; setting the same option again
        // overwrites the earlier value.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key, so changing it forces a fresh load instead of a
        // cache hit.
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float v) {
        // The multiplier must lie between 0 and 1; for example, 0.5 on a 200 by 100 target loads
        // the image at 100 by 50.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(v);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // Passing true bypasses only the memory cache for this load; disk caching still follows
        // diskCacheStrategy.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawable resources for this request.
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation){
        // Applies a bitmap transformation, which the parent also registers for drawable types that
        // wrap bitmaps.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean allowHardware) {
        // Passing true runs the load on the animation executor pool instead of the default source
        // pool.
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(allowHardware);
    }
}

package ge.lb.mobilebank.app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Narrows the return type of every chained request call so that callers never cast; each override
 * only casts the parent's result.
 */
@SuppressWarnings("unused")
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are created through GlideRequestManager.k rather than directly
     * by callers.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> q0(@Nullable com.bumptech.glide.r.f_2<TranscodeType> transcodeTypeRequestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.q0(transcodeTypeRequestListener);
    }

    /**
     * The parent result is held in a k variable before casting, and the unchecked warning is
     * suppressed for this cast.
     */
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.r.a<?> requestOptions) {
        k<TranscodeType> res = super.a(requestOptions);
        return (GlideRequestBuilder<TranscodeType>) res;
    }

    /**
     * Overridden so a copied request keeps the GlideRequestBuilder type and its typed chain.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> g(@NonNull Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.g(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> h(@NonNull com.bumptech.glide.load.engine.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> i(@NonNull com.bumptech.glide.load.resource.bitmap.l downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> j(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.j(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> E0(@Nullable com.bumptech.glide.r.f_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> F0(@Nullable Bitmap resource) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(resource);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> G0(@Nullable Uri resource) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(resource);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> H0(@Nullable Integer resource) {
        return (GlideRequestBuilder<TranscodeType>) super.H0(resource);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> I0(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.I0(model);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> J0(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.J0(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder<TranscodeType>) super.T();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder<TranscodeType>) super.U();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> V() {
        return (GlideRequestBuilder<TranscodeType>) super.V();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> Y(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> Z(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> a0(@NonNull com.bumptech.glide.h_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> g0(
            @NonNull com.bumptech.glide.load.g_2<Y> option, @NonNull Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> h0(@NonNull com.bumptech.glide.load.f_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> i0(float v) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(v);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> j0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> k0(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> l0(@NonNull com.bumptech.glide.load.l<Bitmap> transformation){
        return (GlideRequestBuilder<TranscodeType>) super.l0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> p0(boolean allowHardware) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(allowHardware);
    }
}

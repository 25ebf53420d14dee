package ge.lb.mobilebank.app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.l;

/**
 * Request options whose chained calls keep returning this type.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends com.bumptech.glide.r.g_2 implements Cloneable {

    /**
     * Each override only narrows the return type so chained calls stay typed as
     * GlideRequestOptions. The casts hold because the parent returns this same object.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions h(@NonNull com.bumptech.glide.load.engine.j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions i(@NonNull l downsampleStrategy) {
        return (GlideRequestOptions) super.i(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions j(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.j(resourceId);
    }

    @NonNull
    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions Y(int width, int height) {
        return (GlideRequestOptions) super.Y(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions Z(int size) {
        return (GlideRequestOptions) super.Z(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions a0(@NonNull com.bumptech.glide.h_2 priority) {
        return (GlideRequestOptions) super.a0(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions g0(@NonNull com.bumptech.glide.load.g_2<Y> option, @NonNull Y y) {
        return (GlideRequestOptions) super.g0(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions h0(@NonNull com.bumptech.glide.load.f_2 key) {
        return (GlideRequestOptions) super.h0(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions i0(float v) {
        return (GlideRequestOptions) super.i0(v);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions j0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.j0(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions k0(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.k0(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions l0(@NonNull com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestOptions) super.l0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions p0(boolean allowHardware) {
        return (GlideRequestOptions) super.p0(allowHardware);
    }

    /**
     * Merges the given options into these. GlideRequestManager.z relies on this to turn plain
     * options into GlideRequestOptions.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions a(@NonNull com.bumptech.glide.r.a<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    /**
     * Overridden so that copies keep the subtype. Without it, a clone would have to be cast back
     * by every caller.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions g(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.g(clazz);
    }
}

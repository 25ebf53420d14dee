package ge.lb.mobilebank.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.l;
import com.bumptech.glide.manager.r;

/**
 * Request manager that hands out GlideRequestBuilder and keeps its options as GlideRequestOptions.
 */
@SuppressWarnings("unused")
public class GlideRequestManager extends l {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.l lifecycle, r treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> k(@NonNull Class<ResourceType> resourceClass) {
        // Builds the subtype directly instead of calling super, so every typed entry point (l, n,
        // s, t, u) can cast the parent result to GlideRequestBuilder.
        return new GlideRequestBuilder<ResourceType>(s, this, resourceClass, t);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> l() {
        return (GlideRequestBuilder<Bitmap>) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> n() {
        return (GlideRequestBuilder<Drawable>) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> s(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.s(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> t(@Nullable Integer integer) {
        return (GlideRequestBuilder<Drawable>) super.t(integer);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> u(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.u(string);
    }

    /**
     * Options passed in as the plain base type are copied into a new GlideRequestOptions. Anything
     * that later casts the stored options to GlideRequestOptions would fail on a base instance.
     */
    @Override
    protected void z(com.bumptech.glide.r.g_2 options) {
        // Insure we always use our extended variant
        if (options instanceof GlideRequestOptions) {
            super.z(options);
        } else {
            super.z(new GlideRequestOptions().a(options));
        }
    }
}

/*
 * Request manager subtype that makes every builder it creates a GlideRequestBuilder and every
 * stored default options object a GlideRequestOptions. The parent's typed entry points all route
 * through as, which this class overrides, so the casts in asBitmap, asDrawable and the load
 * overloads hold. setRequestOptions wraps plain options in the subtype before the parent stores
 * them.
 */
package ge.lb.mobilebank.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

@SuppressWarnings("unused")
public class GlideRequestManager extends RequestManager {
    /**
     * All state lives in the parent; the lifecycle argument ties requests to their owner, so they
     * pause and clear along with it.
     */
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds the subtype directly instead of calling super, so every typed entry point (asBitmap, asDrawable,
        // load) can cast the parent result to GlideRequestBuilder.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The parent calls as with Bitmap.class and adds bitmap decoding options, so the object
        // that comes back is this class's builder.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Shorthand for asDrawable().load(bitmap), which is why the result type is Drawable rather
        // than Bitmap.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Integer integer) {
        return (GlideRequestBuilder<Drawable>) super.load(integer);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Insure we always use our extended variant
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions is merged into a new GlideRequestOptions, so any options read
            // back later can be cast to the subtype.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}

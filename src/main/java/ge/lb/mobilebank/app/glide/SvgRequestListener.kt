/*
 * Adjusts the target ImageView around an SVG load: success switches it to a software layer and
 * fit-center scaling, failure restores the default layer type.
 */
package ge.lb.mobilebank.app.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgRequestListener : RequestListener<PictureDrawable> {

    /**
     * Both callbacks cast the target to ImageViewTarget, so the listener needs a request into an
     * ImageView; any other target makes the cast throw.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on to show its error placeholder.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.run {
            // The Picture-backed drawable is drawn through a software layer; returning false below
            // lets Glide still set the drawable itself.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return false
    }
}

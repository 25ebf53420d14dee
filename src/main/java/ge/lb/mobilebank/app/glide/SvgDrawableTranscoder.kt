/*
 * Converts a decoded SVG into a PictureDrawable by recording it into a Picture, the last step of
 * the SVG load path.
 */
package ge.lb.mobilebank.app.glide

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // No size is passed, so the requested width and height play no part here.
        val drawable = PictureDrawable(svg.renderToPicture())
        return SimpleResource(drawable)
    }
}

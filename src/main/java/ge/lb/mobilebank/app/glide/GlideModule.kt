/*
 * Configures the app's Glide instance: URL fetches go through OkHttp, SVG streams are decoded and
 * turned into drawables, and Base64 strings are loaded as embedded image data.
 */
package ge.lb.mobilebank.app.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream
import java.nio.ByteBuffer

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.run {
            // replace removes Glide's default loaders for GlideUrl to InputStream, so URL
            // downloads use OkHttp.
            replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory()
            )

            // The decoder yields SVG from an InputStream and the transcoder turns SVG into
            // PictureDrawable; a request must ask for PictureDrawable to take this path.
            register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
                .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())

            // prepend puts the Base64 loader ahead of the built-in String loaders, so a matching
            // string is tried as Base64 before being read as a URI or path.
            prepend(String::class.java, ByteBuffer::class.java, Base64ModelLoaderFactory())
        }
    }
}

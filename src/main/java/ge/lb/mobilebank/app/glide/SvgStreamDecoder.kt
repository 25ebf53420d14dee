/*
 * Parses an SVG document from a byte stream for Glide, accepting every stream and turning parse
 * failures into IOException so Glide treats them as an ordinary load failure.
 */
package ge.lb.mobilebank.app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Returns true without reading the stream, so this decoder is tried for any stream that a
     * request wants as SVG.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // The parse error is kept as the cause, so its detail survives in Glide's failure
            // report.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}

/*
 * Tells Glide which String models are Base64 image data and, for those, supplies a decoding
 * fetcher keyed by the string itself.
 */
package ge.lb.mobilebank.app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer

class Base64ModelLoader: ModelLoader<String, ByteBuffer> {
    // Accepts only strings that are well-formed Base64
    override fun handles(model: String): Boolean {
        return model.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)\$".toRegex())
    }

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<ByteBuffer> {
        return ModelLoader.LoadData(ObjectKey(model), Base64DataFetcher(model))
    }
}

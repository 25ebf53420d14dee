/*
 * Turns a Base64 string into image bytes for Glide by decoding it in memory and passing the result
 * on as a ByteBuffer, reported as a local source.
 */
package ge.lb.mobilebank.app.glide

import android.util.Base64
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.nio.ByteBuffer

class Base64DataFetcher(
    private val base64Data: String
) : DataFetcher<ByteBuffer> {
    override fun cleanup() {}
    override fun cancel() {}
    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java
    override fun getDataSource(): DataSource = DataSource.LOCAL

    /**
     * Decodes the whole string in one step and wraps the array; cancel and cleanup stay empty
     * because nothing is opened.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
        val data = Base64.decode(base64Data, Base64.DEFAULT)
        callback.onDataReady(ByteBuffer.wrap(data))
    }
}

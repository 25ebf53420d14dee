package sdk.verification.core.util.image

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException

object ImageFiles {

    /**
     * Writes the bitmap as a JPEG of the given quality to a new file in the cache directory;
     * null when it can't be written.
     */
    fun save(context: Context, bitmap: Bitmap, quality: Int): File? = try {
        val file = File.createTempFile("image", ".jpg", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        file
    } catch (e: IOException) {
        null
    }
}

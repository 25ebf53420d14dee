/*
 * Wraps the Retrofit LivenessService for one session id fixed at construction, so every call
 * carries it as the session query. Each public call runs through call. That method turns the HTTP
 * reply, or its I/O failure, into an ApiResult with a status, the body text and, when the text
 * parses, a JSON object. Uploads wrap the file in FileBody, which streams it in 8192-byte steps
 * and posts the running percentage to the main thread.
 */
package sdk.verification.core.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.source
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

/**
 * Liveness calls of one verification session. Each call returns an [ApiResult]; a network
 * failure gives [ApiStatus.NO_CONNECTION] and a reply naming SESSION_ENDED gives
 * [ApiStatus.SESSION_ENDED].
 */
class LivenessApi(baseUrl: String, private val sessionId: String) {

    /**
     * Built once per instance, with a fresh OkHttpClient of default settings.
     */
    private val service = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .build()
        .create(LivenessService::class.java)

    suspend fun startLiveness(context: Context): ApiResult =
        call { service.start(sessionId) }

    suspend fun sendProbe(context: Context, image: File): ApiResult =
        call { service.probe(sessionId, part("image", image, "image/jpeg".toMediaType(), null)) }

    suspend fun uploadVideo(context: Context, video: File, onProgress: (Int) -> Unit): ApiResult =
        call { service.video(sessionId, part("video", video, "video/mp4".toMediaType(), onProgress)) }

    suspend fun uploadFrames(context: Context, frames: File, onProgress: (Int) -> Unit): ApiResult =
        call { service.frames(sessionId, part("frames", frames, "application/octet-stream".toMediaType(), onProgress)) }

    private suspend fun call(request: suspend () -> Response<ResponseBody>): ApiResult {
        val response = try {
            request()
        } catch (e: IOException) {
            return ApiResult(ApiStatus.NO_CONNECTION, e.message ?: "")
        }
        // Reads the body on success and the error body otherwise; a missing body gives empty text.
        val text = (if (response.isSuccessful) response.body() else response.errorBody())?.string() ?: ""
        val status = when {
            // The session check comes first, so a 200 reply whose text contains SESSION_ENDED
            // reports SESSION_ENDED, not SUCCESS.
            text.contains("SESSION_ENDED") -> ApiStatus.SESSION_ENDED
            response.isSuccessful -> ApiStatus.SUCCESS
            else -> ApiStatus.FAIL
        }
        val json = try {
            // Text that is not a JSON object, such as an empty reply or a JSON array, leaves json
            // null.
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
        return ApiResult(status, text, json)
    }

    private fun part(name: String, file: File, type: MediaType, onProgress: ((Int) -> Unit)?): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, FileBody(file, type, onProgress))

    /**
     * A file body that reports the percentage written on the main thread.
     */
    private class FileBody(
        private val file: File,
        private val type: MediaType,
        private val onProgress: ((Int) -> Unit)?
    ) : RequestBody() {
        private val main = Handler(Looper.getMainLooper())

        override fun contentType() = type

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            file.source().use { source ->
                while (true) {
                    // Copies up to 8192 bytes into the sink's buffer and flushes them before
                    // counting. For a 20000-byte file the reports are 40, 81 and 100. An empty
                    // file reports nothing, because the first read ends the loop.
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    sink.flush()
                    written += read
                    val percent = if (total > 0) (written * 100 / total).toInt() else 100
                    // Posted to the main looper whatever thread writes the body, so a report can
                    // arrive after later chunks are sent.
                    onProgress?.let { main.post { it(percent) } }
                }
            }
        }
    }
}

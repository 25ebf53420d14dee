/*
 * Holds the observable state of a liveness check and makes its network calls: starting the
 * session, sending still probes and uploading the recording. Screens observe statusMessage,
 * errorCount, progress and uploading while awaiting the results these suspend functions return.
 * The functions write LiveData through value, which Android allows only on the main thread, so
 * callers must run them on the main dispatcher.
 */
package com.lordeto.identomat.fragments.liveness

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sdk.verification.core.network.ApiResult
import sdk.verification.core.network.ApiStatus
import sdk.verification.core.network.LivenessApi
import sdk.verification.core.util.image.ImageFiles
import java.io.File

class LivenessViewModel(
        val api: LivenessApi
) : ViewModel() {

    /**
     * The message pairs with a flag: 0 means a clear state, 1 marks a pending or failed probe.
     */
    val statusMessage = MutableLiveData(Pair("", 0))
    val errorCount = MutableLiveData(0)
    val progress = MutableLiveData(0)
    val uploading = MutableLiveData(false)

    /**
     * Shows the message with flag 1 and counts one more error, so observers can react to repeated
     * failures.
     */
    fun postError(message: String) {
        statusMessage.value = Pair(message, 1)
        errorCount.value = errorCount.value?.plus(1)
    }

    /**
     * On success the first result is SUCCESS and the second holds the start time and a length,
     * both in thousandths of the JSON units. For example, start 1.5 and end 4.25 give 1500 and
     * 4250 − 1500 = 2750. Missing values, or any exception while reading them, give FAIL with
     * null.
     */
    suspend fun initLiveness(context: Context): Pair<ApiResult, Pair<Int, Int>?> {
        val response = this.api.startLiveness(context)

        return when (response.status) {
            ApiStatus.SUCCESS -> try {
                val start = response.json?.getDouble("start")
                val end = response.json?.getDouble("end")

                when (start != null && end != null) {
                    // The length is the difference of the already-truncated ints, not a truncated
                    // difference.
                    true -> Pair(ApiResult(ApiStatus.SUCCESS), Pair((start * 1000).toInt(), ((end * 1000).toInt() - (start * 1000).toInt())))
                    false -> Pair(ApiResult(ApiStatus.FAIL), null)
                }
            } catch (e: Exception) { Pair(ApiResult(ApiStatus.FAIL), null) }

            ApiStatus.NO_CONNECTION -> Pair(ApiResult(ApiStatus.NO_CONNECTION), null)

            ApiStatus.SESSION_ENDED -> Pair(ApiResult(ApiStatus.SESSION_ENDED), null)

            else -> Pair(ApiResult(ApiStatus.FAIL), null)
        }
    }

    fun resetState() {
        errorCount.value = 0
        statusMessage.value = Pair("", 0)
    }

    /**
     * Returns SUCCESS only when the server answers with the message "true". SESSION_ENDED in the
     * text or the status returns SESSION_ENDED. Every other outcome returns FAIL, and every FAIL
     * except a failed image save also posts the error.
     */
    suspend fun sendLivenessProbe(context: Context, bitmap: Bitmap): ApiResult {
        // Keeps flag 1 with an empty message while the request runs.
        this.statusMessage.value = Pair("", 1)

        val imageFile = ImageFiles.save(context, bitmap, 100) ?: return ApiResult(ApiStatus.FAIL, "")

        val response = this.api.sendProbe(context, imageFile)

        // The temporary image is removed whatever the response.
        imageFile.delete()

        Log.i("verikit_", "${response.status} ${response.message}")

        // Checked before the status, so a session end reported in any message text wins.
        if (response.message.contains("SESSION_ENDED")) {
            return ApiResult(ApiStatus.SESSION_ENDED)
        }

        when (response.status) {
            ApiStatus.SUCCESS -> when (response.message) {
                "true" -> {
                    this.statusMessage.value = Pair("", 0)
                    return ApiResult(ApiStatus.SUCCESS)
                }

                else -> this.postError(response.message)
            }

            ApiStatus.NO_CONNECTION -> this.postError("no_connection")

            ApiStatus.SESSION_ENDED -> return ApiResult(ApiStatus.SESSION_ENDED, "")

            ApiStatus.FAIL -> this.postError(response.message)

            else -> { }
        }

        return ApiResult(ApiStatus.FAIL)
    }

    /**
     * Sets uploading to true for the duration, forwards the upload's progress into progress, then
     * deletes the file and returns the response unchanged.
     */
    suspend fun sendVideo(context: Context, file: File, isVideo: Boolean): ApiResult {
        this.uploading.value = true

        // isVideo chooses a video upload or a frames upload of the same file.
        val response = when (isVideo) {
            true -> this.api.uploadVideo(context, file, object : (Int) -> Unit {
                fun publishProgress(value: Int) {
                    this@LivenessViewModel.progress.value = value
                }

                override fun invoke(p1: Int) {
                    this.publishProgress(p1)
                }
            })

            false -> this.api.uploadFrames(context, file, object : (Int) -> Unit {
                fun publishProgress(value: Int) {
                    this@LivenessViewModel.progress.value = value
                }

                override fun invoke(p1: Int) {
                    this.publishProgress(p1)
                }
            })
        }

        Log.i("verikit_", "${response.status} ${response.message}")

        file.delete()

        this.uploading.value = false

        return response
    }

    companion object
}

/*
 * Ends a recording. Without a video file it does nothing. If recording already stopped, it deletes
 * the file and returns. Otherwise it clears isRecording, logs the duration and the size in
 * kilobytes (length / 1024), and hands the file to uploadVideo. It clears videoFile only after
 * uploadVideo returns.
 */
package com.lordeto.identomat.fragments.liveness

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class VideoTakenCoroutine(
    private val owner: MatchPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videoFile = this.owner.videoFile ?: return

        if (!this.owner.isRecording) {
            videoFile.delete()
            return
        }

        this.owner.isRecording = false

        // Metadata is only logged; failures while reading it are ignored
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this.owner.context, Uri.fromFile(this.owner.videoFile))
            Log.i("verikit_", "video duration: ${retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)}")
            Log.i("verikit_", "video size: ${videoFile.length() / 1024}")
            retriever.release()
        } catch (e: Exception) { }

        this.owner.uploadVideo(videoFile)

        this.owner.videoFile = null
    }
}

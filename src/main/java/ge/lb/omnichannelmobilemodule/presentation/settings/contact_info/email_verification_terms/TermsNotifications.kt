/*
 * Builds the notifications for the PDF download and writes a downloaded response body into the
 * shared Downloads folder. The three builders share one channel id and differ in icon, text and
 * progress state. The worker posts them under one id, so each replaces the last. saveToDownloads
 * uses MediaStore on Android 10 and later, and a plain file with a FileProvider URI below that. It
 * returns a URI the notification can open, or null on failure.
 */
@file:JvmName("TermsNotifications")

package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import ge.lb.omnichannelmobilemodule.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

fun createProgressNotification(context: Context): NotificationCompat.Builder {
    // The indeterminate progress bar is used because no size is reported to this notification.
    return NotificationCompat.Builder(context, "transaction_download_channel_id")
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle("Verification PDF")
        .setContentText(context.getString(R.string.pdf_download_started))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setProgress(0, 0, true)
}

fun createCompletedNotification(context: Context, title: String, downloadCompleteMessage: String): NotificationCompat.Builder {
    // Auto-cancel dismisses it on tap, and setProgress with max 0 and indeterminate false removes
    // the bar left by the progress notification.
    return NotificationCompat.Builder(context, "transaction_download_channel_id")
        .setSmallIcon(android.R.drawable.stat_sys_download_done)
        .setContentTitle(title)
        .setContentText(downloadCompleteMessage)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .setProgress(0, 0, false)
}

fun createFailedNotification(context: Context, title: String, downloadUnsuccessful: String): NotificationCompat.Builder {
    return NotificationCompat.Builder(context, "transaction_download_channel_id")
        .setSmallIcon(android.R.drawable.stat_sys_download_done)
        .setContentTitle(title)
        .setContentText(downloadUnsuccessful)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .setProgress(0, 0, false)
}

fun getNotificationManager(context: Context): NotificationManager {
    return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

fun saveToDownloads(context: Context, body: ResponseBody, title: String): Uri? {
    return try {
        val outputStream: OutputStream?
        var fileUri: Uri? = null
        var file: File? = null
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The entry is inserted into the Downloads collection under the given display name.
            // The URI is kept in fileUri for the return value, and a null insert result ends the
            // save with null.
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, title)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            outputStream = context.contentResolver.openOutputStream(
                context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    .also { fileUri = it }
                    ?: return null
            )
        } else {
            // Below Android 10 the file is written directly into the public Downloads directory,
            // replacing any file with the same name.
            file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), title)
            outputStream = FileOutputStream(file)
        }
        outputStream ?: return null
        var inputStream: InputStream? = null
        try {
            // Copies in 4 KiB chunks until read returns -1; for example, a 10,000-byte body takes
            // at least three reads, such as 4096, 4096 and 1808 bytes.
            val buffer = ByteArray(4 * 1024)
            // contentLength is only logged here, and it is -1 when the size is unknown.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0
            inputStream = body.byteStream()
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
                fileSizeDownloaded += read.toLong()
                Log.d("DownloadWorker", "file download: $fileSizeDownloaded of $fileSize")
            }
            outputStream.flush()
            return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // The file path is turned into a content URI through FileProvider with the
                // authority packageName plus ".provider", so the viewer is given a URI it can be
                // granted access to.
                val authority = context.packageName + ".provider"
                FileProvider.getUriForFile(context, authority, file!!)
            } else fileUri
        } catch (e: IOException) {
            return null
        } finally {
            // Both streams are closed whether the copy succeeded or not.
            inputStream?.close()
            outputStream.close()
        }
    } catch (e: IOException) {
        return null
    }
}

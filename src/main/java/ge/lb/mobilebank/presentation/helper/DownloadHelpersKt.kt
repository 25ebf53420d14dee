/*
 * Builds download notifications and writes an HTTP response body into the public Downloads folder.
 * It returns a content Uri for the saved file, or null on failure. The three notification builders
 * share one channel id and differ in icon, text, progress bar and auto-cancel; callers post them
 * through getNotificationManager. saveDownloadedFile picks MediaStore or a direct file by SDK
 * level, copies the body stream into it, then returns either the MediaStore Uri or a FileProvider
 * Uri.
 */
package ge.lb.mobilebank.presentation.helper

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import ge.lb.mobilebank.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

/**
 * An indeterminate progress bar is shown because no byte progress is reported.
 */
fun Context.createDownloadInProgressNotification(title: String): NotificationCompat.Builder = NotificationCompat.Builder(this, "transaction_download_channel_id")
    .setSmallIcon(android.R.drawable.stat_sys_download)
    .setContentTitle(title)
    .setContentText(getString(R.string.download_in_progress))
    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    .setProgress(0, 0, true)

/**
 * setProgress(0, 0, false) removes the progress bar, and auto-cancel dismisses the notification
 * when it is tapped.
 */
fun Context.createDownloadCompleteNotification(title: String): NotificationCompat.Builder = NotificationCompat.Builder(this, "transaction_download_channel_id")
    .setSmallIcon(android.R.drawable.stat_sys_download_done)
    .setContentTitle(title)
    .setContentText(getString(R.string.download_complete))
    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    .setAutoCancel(true)
    .setProgress(0, 0, false)

fun Context.createDownloadFailedNotification(title: String): NotificationCompat.Builder = NotificationCompat.Builder(this, "transaction_download_channel_id")
    .setSmallIcon(android.R.drawable.stat_sys_download_done)
    .setContentTitle(title)
    .setContentText(getString(R.string.download_unsuccessful))
    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    .setAutoCancel(true)
    .setProgress(0, 0, false)

fun Context.getNotificationManager(): NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.saveDownloadedFile(body: ResponseBody, title: String): Uri? {
    try {
        var uri: Uri? = null
        val outputStream: OutputStream
        var file: File? = null

        // From Android 10 the file is written through MediaStore, before that directly into the public Downloads directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, title)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = contentResolver
            // insert returns null if the row cannot be created, and the next line then returns
            // null.
            uri = this.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

            outputStream = resolver.openOutputStream(uri ?: return null) ?: return null
        } else {
            file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), title)
            outputStream = FileOutputStream(file)

        }

        var inputStream: InputStream? = null

        try {
            val fileReader = ByteArray(4096)

            // contentLength is -1 when the length is unknown. It is only used in the log.
            val fileSize = body.contentLength()
            var fileSizeDownloaded = 0L

            inputStream = body.byteStream()

            while (true) {
                // read fills up to 4096 bytes and returns -1 at the end of the stream. For
                // example, a 10000-byte body might arrive as writes of 4096, 4096 and 1808 bytes,
                // logged as "4096 of 10000" and so on.
                val read: Int = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                Log.d("DownloadWorker", "file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return uri
            } else {
                val authority = "$packageName.provider"
                // file is non-null here because the same SDK check took the else branch above. The
                // authority is the package name plus ".provider".
                return FileProvider.getUriForFile(this, authority, file!!)
            }
        } catch (e: IOException) {
            return null
        } finally {
            inputStream?.close()

            // The finally block also runs on success. If close throws an IOException, the outer
            // catch turns it into a null result.
            outputStream.close()
        }
    } catch (e: IOException) {
        return null
    }
}

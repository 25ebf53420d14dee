/*
 * Background job that downloads the secret-word drop guide as a PDF while keeping the user
 * informed through notifications. It first posts an in-progress notification, then subscribes to
 * the download; on success the body is saved and the notification becomes one that opens the file,
 * on error it becomes a failure notice. All three use id 5, so each replaces the previous one.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.SecretWordApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadSecretCodeDropWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val secretWordRepository: SecretWordApi

    /**
     * The repository comes from the App component, so the application context must be an App
     * instance or the cast throws.
     */
    init {
        val component = (applicationContext as App).component()
        secretWordRepository = component.secretWordRepository()
    }

    private fun onDownloaded(fileName: String, manager: NotificationManager, body: ResponseBody) {
        val fileUri = applicationContext.saveDownloadedFile(body = body, title = fileName)
        // When saving yields no Uri, no further notification is posted.
        if (fileUri != null) {
            val notification = applicationContext.createDownloadCompleteNotification(fileName)
            // The read-URI grant lets the viewing app open the content Uri, and the resolved MIME
            // type lets the system pick a matching viewer.
            val viewIntent = Intent(Intent.ACTION_VIEW, fileUri).apply {
                setDataAndType(fileUri, applicationContext.contentResolver.getType(fileUri))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there; older versions pass 0.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, 0, viewIntent, PendingIntent.FLAG_IMMUTABLE)

            } else {
                PendingIntent.getActivity(applicationContext, 0, viewIntent, 0)
            }
            notification.setContentIntent(intent)
            manager.notify(5, notification.build())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadFailed(fileName: String, manager: NotificationManager, error: Throwable) {
        val notification = applicationContext.createDownloadFailedNotification(fileName)
        manager.notify(5, notification.build())
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val manager = applicationContext.getNotificationManager()
        // Fixed name used both for saving the file and in every notification title.
        val fileName = "SecretWordDropAgreement.pdf"
        val builder = applicationContext.createDownloadInProgressNotification(fileName)
        manager.notify(5, builder.build())
        secretWordRepository.downloadSecretWordGuide()
            .subscribe(
                { onDownloaded(fileName, manager, it) },
                { onDownloadFailed(fileName, manager, it) }
            )
        return Result.success()
    }
}

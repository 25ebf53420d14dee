/*
 * Background job that downloads the secret-word agreement PDF for the operation id passed in its
 * input data. An in-progress notification is posted first, then the download result is saved and
 * shown as a notification that opens the file, or as a failure notice on error. Every notification
 * uses id 5, so each replaces the one before.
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

class DownloadSecretCodeWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val secretWordRepository: SecretWordApi

    /**
     * Needs applicationContext to be an App instance; otherwise the cast throws during
     * construction.
     */
    init {
        val component = (applicationContext as App).component()
        secretWordRepository = component.secretWordRepository()
    }

    private fun onDownloaded(fileName: String, manager: NotificationManager, body: ResponseBody) {
        val fileUri = applicationContext.saveDownloadedFile(body = body, title = fileName)
        // A null Uri from saving ends here without a notification.
        if (fileUri != null) {
            val notification = applicationContext.createDownloadCompleteNotification(fileName)
            // The grant flag lets whichever app handles ACTION_VIEW read the content Uri; the type
            // comes from the content resolver.
            val viewIntent = Intent(Intent.ACTION_VIEW, fileUri).apply {
                setDataAndType(fileUri, applicationContext.contentResolver.getType(fileUri))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE;
            // earlier releases take 0.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, 0, viewIntent, PendingIntent.FLAG_IMMUTABLE)

            } else {
                PendingIntent.getActivity(applicationContext, 0, viewIntent, 0)
            }
            notification.setContentIntent(intent)
            manager.notify(5, notification.build())
        }
    }

    /**
     * The error is ignored; the notice names only the file.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadFailed(fileName: String, manager: NotificationManager, error: Throwable) {
        val notification = applicationContext.createDownloadFailedNotification(fileName)
        manager.notify(5, notification.build())
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // Read under the key "operationId"; when it is missing, the download is skipped and only
        // the in-progress notification is posted.
        val operationId = inputData.getString("operationId")
        val manager = applicationContext.getNotificationManager()
        val fileName = "SecretWordAgreement.pdf"
        val builder = applicationContext.createDownloadInProgressNotification(fileName)
        manager.notify(5, builder.build())
        if (operationId != null) {
            secretWordRepository.downloadSecretWordPdf(operationId)
                .subscribe(
                    { onDownloaded(fileName, manager, it) },
                    { onDownloadFailed(fileName, manager, it) }
                )
        }
        return Result.success()
    }
}

/*
 * Downloads one notification attachment in the background, started through WorkManager with an
 * attachment id, its notification id and a file name. The worker posts an in-progress notification
 * and fetches the file from the notification repository. It then saves the file and replaces that
 * notification with a completed one that opens the saved file, or with a failure notice if the
 * request errors. Every stage posts under one notification id, so each update overwrites the one
 * before.
 */
package ge.lb.mobilebank.presentation.main.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile

/**
 * Downloads one notification attachment (input keys attachment_id, attachment_notification_id,
 * attachment_name) and reports progress, success or failure through a single notification.
 */
class DownloadAttachmentWorker(
    context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Obtained from the application's component, so the worker's application context must be the
     * App instance.
     */
    private val notificationRepository = (applicationContext as App).component().notificationRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // Because the id is fixed, a second download started meanwhile overwrites this download's
        // notification.
        val notificationId = 23
        // A missing name falls back to "attachment" for both the notification text and the saved
        // file.
        val fileName = inputData.getString("attachment_name") ?: "attachment"
        val notificationManager = applicationContext.getNotificationManager()
        notificationManager.notify(
            notificationId,
            applicationContext.createDownloadInProgressNotification(fileName).build())

        // Both ids are required: a missing key throws at the !! before any request is made.
        notificationRepository.getAttachment(
            inputData.getString("attachment_notification_id")!!,
            inputData.getString("attachment_id")!!)
            .subscribe({ response ->
                val newFileUri = applicationContext.saveDownloadedFile(response, fileName)
                // When saving yields no URI, no further notify is made, so the in-progress
                // notification stays up.
                if (newFileUri != null) {
                    val notification = applicationContext.createDownloadCompleteNotification(fileName)
                    val intent = Intent(Intent.ACTION_VIEW, newFileUri)
                    intent.setDataAndType(newFileUri, applicationContext.contentResolver.getType(newFileUri))
                    // The read grant lets the app that handles ACTION_VIEW open the content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    notification.setContentIntent(
                        PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                    notificationManager.notify(notificationId, notification.build())
                }
            }, {
                notificationManager.notify(
                    notificationId,
                    applicationContext.createDownloadFailedNotification(fileName).build())
            })
        // Success is returned as soon as subscribe returns, so the user learns the outcome only
        // through the notification.
        return Result.success()
    }
}

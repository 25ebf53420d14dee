/*
 * Downloads the credit info agreement PDF as a WorkManager job and reports the outcome through
 * notifications. doWork posts an in-progress notice, waits on the repository download, then hands
 * off to the success or failure handler. All three notices use id 6, so each one replaces the one
 * before.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadCreditInfoAgreementWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * Taken from the application's component; the cast throws unless the application context is an
     * App.
     */
    private val configurationRepository = (applicationContext as App).component().configurationRepository()

    override fun doWork(): Result {
        val notificationManager = applicationContext.getNotificationManager()

        val fileTitle = "CreditInfoAgreement.pdf"
        notificationManager.notify(
            6,
            applicationContext.createDownloadInProgressNotification(fileTitle).build()
        )

        // The worker waits for the download to finish; its outcome is reported through notifications.
        configurationRepository.getCreditInfoAgreement()
            .blockingSubscribe(
                { onDownloadSuccess(fileTitle, notificationManager, it) },
                { onDownloadFailure(fileTitle, notificationManager, it) }
            )
        // Returns success whatever happened in the download, so WorkManager does not retry the
        // job.
        return Result.success()
    }

    private fun onDownloadSuccess(
        fileTitle: String,
        notificationManager: NotificationManager,
        responseBody: ResponseBody
    ) {
        val uri: Uri? = applicationContext.saveDownloadedFile(responseBody, fileTitle)

        // When saveDownloadedFile returns null, nothing new is posted and the in-progress notice
        // stays.
        if (uri != null) {
            val builder = applicationContext.createDownloadCompleteNotification(fileTitle)

            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setDataAndType(uri, applicationContext.contentResolver.getType(uri))
            // Lets the app that opens the intent read the saved file through its content uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // From Android 12 (API 31) a PendingIntent must state whether it is mutable, so
            // FLAG_IMMUTABLE is passed there. Older versions take no flags.
            val pending: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(applicationContext, 0, intent, 0)
            }
            builder.setContentIntent(pending)

            notificationManager.notify(6, builder.build())
        }
    }

    private fun onDownloadFailure(
        fileTitle: String,
        notificationManager: NotificationManager,
        throwable: Throwable
    ) {
        // Called for any error from the repository stream without looking at the throwable. Under
        // id 6, this notice replaces the in-progress one.
        notificationManager.notify(
            6,
            applicationContext.createDownloadFailedNotification(fileTitle).build()
        )
    }
}

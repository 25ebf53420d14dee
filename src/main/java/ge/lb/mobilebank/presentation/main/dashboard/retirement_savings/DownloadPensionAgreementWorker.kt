/*
 * Runs as a WorkManager job that downloads the pension agreement PDF, saves it and reports the
 * outcome through notifications. doWork posts an in-progress notification and then blocks until
 * the repository stream does one of two things. On success it hands the body to onPdfDownloaded,
 * which saves it and attaches an intent to open the file. On failure it calls onDownloadError,
 * which posts a failure notice under the same id 17.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings

import android.annotation.SuppressLint
import android.app.NotificationManager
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
import okhttp3.ResponseBody

class DownloadPensionAgreementWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * The application context must be an App, or this cast throws when the worker is created.
     */
    private val pensionsRepository = (applicationContext as App).component().pensionsRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val notificationManager: NotificationManager = applicationContext.getNotificationManager()
        val fileName = "PensionsAgreement.pdf"
        // Uses id 5, apart from the id 17 of the result notices, so those appear as a separate
        // entry instead of replacing this one.
        notificationManager.notify(
            5,
            applicationContext.createDownloadInProgressNotification(fileName).build()
        )
        // The worker waits for the download to finish, so the result reflects the outcome.
        var failed = false
        pensionsRepository.getPensionsAgreement()
            .blockingSubscribe(
                { onPdfDownloaded(fileName, notificationManager, it) },
                {
                    // blockingSubscribe runs this callback before it returns, so the flag is final
                    // when the result is chosen below.
                    failed = true
                    onDownloadError(fileName, notificationManager, it)
                }
            )
        return if (failed) Result.failure() else Result.success()
    }

    private fun onPdfDownloaded(
        fileName: String,
        notificationManager: NotificationManager, body: ResponseBody
    ) {
        val uri = applicationContext.saveDownloadedFile(body, fileName)
        // A null uri posts no notice, and doWork still reports success.
        if (uri != null) {
            val builder = applicationContext.createDownloadCompleteNotification(fileName)
            val openIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                setDataAndType(uri, applicationContext.contentResolver.getType(uri))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            val notifyPendingIntent: PendingIntent = PendingIntent.getActivity(
                applicationContext, 0, openIntent, 0
            )
            builder.setContentIntent(notifyPendingIntent)
            notificationManager.notify(17, builder.build())
        }
    }

    private fun onDownloadError(
        fileName: String,
        notificationManager: NotificationManager,
        throwable: Throwable
    ) {
        val builder = applicationContext.createDownloadFailedNotification(fileName)
        notificationManager.notify(17, builder.build())
    }
}

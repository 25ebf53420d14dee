/*
 * Downloads a credit's details PDF in the background and keeps the user informed through one
 * notification. doWork reads the credit id and type name from the input data, posts an in-progress
 * notification, then blocks on the repository request. On success, showDownloadedPdf saves the
 * body and replaces the notification with one that opens the file. On error, showDownloadError
 * swaps in a failure notification. Every notification uses id 12, so each one replaces the last.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.CreditCardService
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadCreditDetailsWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * The repository comes from the App's component, so the application context must be an App.
     */
    private val creditRepository: CreditCardService = (applicationContext as App).component().creditRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // A missing CREDIT_ID falls back to 0.
        val creditId = inputData.getLong("CREDIT_ID", 0L)
        val creditTypeName = inputData.getString("CREDIT_TYPE_NAME")
            .plus(".pdf")
        val notificationManager = applicationContext.getNotificationManager()
        with(notificationManager) {
            // Id 12 is shared with the completion and failure notifications so they overwrite this
            // one rather than stacking.
            notify(
                12,
                applicationContext.createDownloadInProgressNotification(creditTypeName).build()
            )
        }
        // The download runs asynchronously; the worker waits for it to finish before reporting
        var failed = false
        // blockingSubscribe runs both callbacks on this worker thread, so the write to failed is
        // seen before the return below.
        creditRepository.getCreditDetailsPdf(creditId)
            .blockingSubscribe(
                { body ->
                    showDownloadedPdf(creditTypeName, notificationManager, body)
                },
                { error ->
                    failed = true
                    showDownloadError(creditTypeName, notificationManager, error)
                })

        // Returns once the PDF has arrived or the request has failed; a failed download is
        // reported both through the notification and to WorkManager.
        return if (failed) Result.failure() else Result.success()
    }

    private fun showDownloadedPdf(
        creditTypeName: String,
        notificationManager: NotificationManager,
        body: ResponseBody
    ) {
        // When saving yields no URI, the method returns early and the in-progress notification
        // stays.
        val fileUrl =
            applicationContext.saveDownloadedFile(body, creditTypeName) ?: return
        val notification =
            applicationContext.createDownloadCompleteNotification(creditTypeName)

        val viewIntent = Intent(Intent.ACTION_VIEW, fileUrl)
        val mimeType = applicationContext.contentResolver.getType(fileUrl)
        // Lets the app that handles the intent read the content URI.
        viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // setDataAndType sets the URI and the MIME type together, so the type from the content
        // resolver is kept.
        viewIntent.setDataAndType(fileUrl, mimeType)
        val flags = when {
            // Android 12 and later require a PendingIntent to declare its mutability.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE
            else -> 0
        }

        val viewPendingIntent = PendingIntent.getActivity(applicationContext, 0, viewIntent, flags)
        notification.setContentIntent(viewPendingIntent)
        notificationManager.notify(12, notification.build())
    }

    private fun showDownloadError(
        creditTypeName: String,
        notificationManager: NotificationManager,
        it: Throwable
    ) {
        val errorNotification = applicationContext.createDownloadFailedNotification(creditTypeName)
        notificationManager.notify(12, errorNotification.build())
    }
}

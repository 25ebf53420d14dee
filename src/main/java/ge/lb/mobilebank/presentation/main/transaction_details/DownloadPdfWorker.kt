/*
 * Background job that fetches one transaction's PDF, saves it and reports through a single system
 * notification. doWork reads the id and date from the input data, posts an in-progress notice,
 * then blocks on the repository call. The success path saves the body and swaps the notice for one
 * that opens the file; the failure path swaps it for a failure notice. All three notices use id 1,
 * so each replaces the one before.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.TransactionApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadPdfWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    /**
     * The repository comes from the application's component, so applicationContext must be the App
     * class or this cast throws.
     */
    private val transactionRepository: TransactionApi = (applicationContext as App).component().transactionRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // A missing transaction_id throws here and ends the work as failed; a missing date falls
        // back to 0.
        val id = inputData.getString("transaction_id")!!
        val date = inputData.getLong("transaction_date", 0)

        // For id "123" the file is named Transaction_Details_123.pdf.
        val fileName = "Transaction_Details_$id.pdf"
        val notificationManager = applicationContext.getNotificationManager()
        notificationManager.notify(
            1, applicationContext.createDownloadInProgressNotification(fileName).build()
        )

        // doWork waits here until the request ends, so the result reflects whether the download
        // worked; a failed download is retried.
        var failed = false
        transactionRepository.getTransactionPdf(id, date)
            .blockingSubscribe({ body -> downloadSuccess(fileName, notificationManager, body) },
                { e ->
                    failed = true
                    downloadFailure(fileName, notificationManager, e)
                })
        return if (failed) Result.retry() else Result.success()
    }

    private fun downloadSuccess(
        fileName: String,
        notificationManager: NotificationManager,
        body: ResponseBody
    ) {
        val uri = applicationContext.saveDownloadedFile(body, fileName)
        // If saving yields no uri, nothing more is posted and the in-progress notice stays.
        if (uri != null) {
            val builder = applicationContext.createDownloadCompleteNotification(fileName)

            val intent = Intent(Intent.ACTION_VIEW, uri)
            val type = applicationContext.contentResolver.getType(uri)
            // The read grant lets whichever app handles the view intent open the content uri;
            // setDataAndType then sets the uri and MIME type together.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, type)
            // Android 12 and later reject a PendingIntent without an explicit mutability flag.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(applicationContext, 0, intent, 0)
            }
            builder.setContentIntent(pendingIntent)

            notificationManager.notify(1, builder.build())
        }
    }

    private fun downloadFailure(
        fileName: String,
        notificationManager: NotificationManager,
        e: Throwable
    ) {
        val builder = applicationContext.createDownloadFailedNotification(fileName)
        notificationManager.notify(1, builder.build())
    }
}

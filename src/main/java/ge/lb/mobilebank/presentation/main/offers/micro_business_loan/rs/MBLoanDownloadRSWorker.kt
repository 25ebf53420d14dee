/*
 * Background job that downloads the agreement PDF, saves it, and reports through a single
 * notification id. The first notification says in progress. It is then replaced by a completion
 * notification that opens the file, or by a failure notice. doWork returns Result.success()
 * whatever the download's outcome, so the outcome is visible only through the notification.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.LoanApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class MBLoanDownloadRSWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    /**
     * Needs applicationContext to be App; any other Application class fails the cast when the
     * worker is constructed.
     */
    private val loanRepository: LoanApi = (applicationContext as App).component().loanRepository()

    @SuppressLint("CheckResult")
    override fun doWork() =
        applicationContext
            .getNotificationManager()
            .let { notificationManager ->
                val title = "RevenueService.pdf"
                // Id 19 is reused by the success and failure paths, so their notifications replace
                // this progress one.
                notificationManager
                    .notify(
                        19,
                        applicationContext.createDownloadInProgressNotification(title).build()
                    )
                // Both outcomes are handled only inside these callbacks; the error itself is never
                // rethrown.
                loanRepository
                    .getConsumerLoanRequestRSAgreement()
                    .subscribe(
                        { responseBody -> onDownloadSuccess(title, notificationManager, responseBody) },
                        { error -> onDownloadError(title, notificationManager, error) }
                    )
                Result.success()
            }

    private fun onDownloadSuccess(
        title: String,
        notificationManager: NotificationManager,
        responseBody: ResponseBody
    ) {
        // If saving returns null, no completion notification is posted and the in-progress one
        // stays.
        applicationContext.saveDownloadedFile(responseBody, title)?.let { uri ->
            applicationContext.createDownloadCompleteNotification(title).also { builder ->
                val intent = Intent(Intent.ACTION_VIEW, uri)
                    .apply {
                        // The MIME type from the content resolver lets a matching viewer be
                        // chosen. The read-grant flag lets that app open the URI.
                        setDataAndType(uri, applicationContext.contentResolver.getType(uri))
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
                // is passed. Earlier versions use 0.
                builder.setContentIntent(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.getActivity(
                            applicationContext,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    else
                        PendingIntent.getActivity(
                            applicationContext,
                            0,
                            intent,
                            0
                        )
                )
                notificationManager.notify(
                    19,
                    builder.build()
                )
            }
        }
    }

    /**
     * The error is dropped; only the failure notification under the same id reflects it.
     */
    private fun onDownloadError(
        title: String,
        notificationManager: NotificationManager,
        error: Throwable
    ) {
        notificationManager.notify(
            19,
            applicationContext.createDownloadFailedNotification(title).build()
        )
    }
}

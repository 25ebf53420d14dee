/*
 * Downloads the loan offer repayment schedule PDF in the background for the "request_id" input and
 * drives a single notification through its states. An in-progress notification is posted before
 * the repository call is subscribed to. A successful response is written to a fixed file name and
 * swapped for a notification whose tap opens that PDF, and an error swaps it for a failure
 * notification.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.worker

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

class DownloadLoanOfferScheduleWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Taken from the App component at construction time; any other Application type makes the cast
     * fail.
     */
    private val loanRepository: LoanApi = (applicationContext as App).component().loanRepository()

    override fun doWork(): Result {
        val notificationManager: NotificationManager = applicationContext.getNotificationManager()
        val downloadInProgressNotification = applicationContext.createDownloadInProgressNotification(
            "LoanOfferSchedule.pdf"
        )
        // An absent "request_id" is passed to the repository as an empty string.
        val requestId = inputData.getString("request_id") ?: ""

        // Id 15 differs from the agreement worker's 14, so both downloads can show at once, and
        // each later notify with 15 replaces this notification.
        notificationManager.notify(15, downloadInProgressNotification.build())

        loanRepository.getLoanOfferSchedule(requestId)
            .subscribe({
                // A null from saveDownloadedFile skips this block and leaves the in-progress
                // notification showing.
                applicationContext.saveDownloadedFile(it, "LoanOfferSchedule.pdf")?.let { downloadedUri ->
                    val downloadCompleteNotification = applicationContext.createDownloadCompleteNotification("LoanOfferSchedule.pdf")
                    val resultIntent = Intent(Intent.ACTION_VIEW, downloadedUri)
                    resultIntent.setDataAndType(downloadedUri, "application/pdf")
                    // Grants the viewer read access to the saved Uri.
                    resultIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // FLAG_IMMUTABLE is required for PendingIntents from API 31 (S) onward;
                    // earlier releases get 0.
                    downloadCompleteNotification.setContentIntent(
                        PendingIntent.getActivity(
                            applicationContext, 0, resultIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    )
                    notificationManager.notify(15, downloadCompleteNotification.build())
                }
            }, {
                notificationManager.notify(
                    15, applicationContext
                        .createDownloadFailedNotification("LoanOfferSchedule.pdf")
                        .build()
                )
            })

        // Returned regardless of whether the download succeeded.
        return Result.success()
    }
}

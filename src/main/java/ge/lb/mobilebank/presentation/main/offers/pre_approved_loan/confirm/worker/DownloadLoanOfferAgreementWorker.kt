/*
 * Runs as a WorkManager job that downloads the loan offer agreement PDF for the "request_id" input
 * and reports progress through one notification. It first posts an in-progress notification, then
 * subscribes to the repository call. On success the bytes are saved under a fixed file name and
 * the notification is replaced by one that opens the saved PDF. On error a failure notification
 * replaces it instead.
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

class DownloadLoanOfferAgreementWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Resolved when the worker is constructed, so the application context must be an App instance,
     * or construction throws ClassCastException.
     */
    private val loanRepository: LoanApi = (applicationContext as App).component().loanRepository()

    override fun doWork(): Result {
        val notificationManager: NotificationManager = applicationContext.getNotificationManager()
        val downloadInProgressNotification = applicationContext.createDownloadInProgressNotification(
            "LoanOfferAgreement.pdf"
        )
        // A missing input key becomes an empty string, which is passed to the repository
        // unchanged.
        val requestId = inputData.getString("request_id") ?: ""

        // Id 14 is reused for every later notify call, so the completion or failure notification
        // replaces this one rather than stacking beside it.
        notificationManager.notify(14, downloadInProgressNotification.build())

        loanRepository.getLoanOfferAgreement(requestId)
            .subscribe({
                // If saving returns null the let block is skipped, so no completion notification
                // is posted and the in-progress one stays.
                applicationContext.saveDownloadedFile(it, "LoanOfferAgreement.pdf")?.let { downloadedUri ->
                    val downloadCompleteNotification = applicationContext.createDownloadCompleteNotification("LoanOfferAgreement.pdf")
                    val resultIntent = Intent(Intent.ACTION_VIEW, downloadedUri)
                    resultIntent.setDataAndType(downloadedUri, "application/pdf")
                    // Lets the app that handles ACTION_VIEW read the saved file's Uri.
                    resultIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                    // passed there and no flags on older releases.
                    downloadCompleteNotification.setContentIntent(
                        PendingIntent.getActivity(
                            applicationContext, 0, resultIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    )
                    notificationManager.notify(14, downloadCompleteNotification.build())
                }
            }, {
                notificationManager.notify(
                    14, applicationContext
                        .createDownloadFailedNotification("LoanOfferAgreement.pdf")
                        .build()
                )
            })

        // Success is returned whatever the download outcome; a failure shows up only in the
        // notification.
        return Result.success()
    }
}

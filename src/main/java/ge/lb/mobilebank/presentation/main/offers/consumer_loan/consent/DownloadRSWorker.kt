/*
 * Downloads the Revenue Service agreement in the background and reports progress through
 * notifications. doWork posts an in-progress notification and subscribes to
 * LoanApi.getConsumerLoanRequestRSAgreement, then saves the response body as RevenueService.pdf.
 * It replaces that notification with either a completion notice, which opens the saved file when
 * tapped, or a failure notice. All three notifications share one id, so each replaces the previous
 * one.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.ListenableWorker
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

class DownloadRSWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * The repository comes from the application's component, so applicationContext must be the App
     * class or the cast throws.
     */
    private val loanRepository: LoanApi =
        (applicationContext as App).component().loanRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): ListenableWorker.Result {
        // Shows the in-progress notification while the document downloads
        val notificationManager = applicationContext.getNotificationManager()
        // Id 5 is reused by the completion and failure notifications, so each one replaces this
        // in-progress notice instead of stacking.
        notificationManager.notify(
            5, applicationContext.createDownloadInProgressNotification("RevenueService.pdf")
                .build()
        )
        val consumerLoan = loanRepository.getConsumerLoanRequestRSAgreement()
        consumerLoan.subscribe(
            { result: ResponseBody ->
                val newFile =
                    applicationContext.saveDownloadedFile(result, "RevenueService.pdf")
                // When saveDownloadedFile returns null, no further notification is posted and the
                // in-progress notice stays.
                if (newFile != null) {
                    val notificationBuilder =
                        applicationContext.createDownloadCompleteNotification("RevenueService.pdf")
                    val pfdIntent = Intent(Intent.ACTION_VIEW, newFile)
                    // The MIME type comes from the content resolver, so the system picks a viewer
                    // for the saved file's type. The read-permission flag lets that viewer open
                    // the URI.
                    pfdIntent.setDataAndType(newFile, applicationContext.getContentResolver().getType(newFile))
                    pfdIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // From Android 12 (S) on, a PendingIntent must declare mutability, so
                    // FLAG_IMMUTABLE is passed there and no flags are passed on older versions.
                    notificationBuilder.setContentIntent(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                            applicationContext,
                            0,
                            pfdIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        ) else PendingIntent.getActivity(
                            applicationContext,
                            0,
                            pfdIntent,
                            0
                        )
                    )
                    notificationManager.notify(5, notificationBuilder.build())
                }
            },
            { t: Throwable ->
                notificationManager.notify(
                    5, applicationContext.createDownloadFailedNotification(
                        "RevenueService.pdf"
                    ).build()
                )
            })
        // The reported result is success whether the download succeeded or failed.
        return ListenableWorker.Result.success()
    }
}

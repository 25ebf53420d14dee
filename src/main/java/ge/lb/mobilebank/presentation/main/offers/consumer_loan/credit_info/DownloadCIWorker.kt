/*
 * Downloads the consumer loan credit-info agreement in the background and saves it as
 * CreditInfo.pdf, reporting progress through notifications. doWork posts an in-progress
 * notification, blocks on the repository request, and then hands the body to the success path or
 * the error to the failure path. Every notification uses id 4, so each one replaces the one before
 * it. The value returned to WorkManager follows a flag set only in the success callback.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import ge.lb.mobilebank.app.App
import app.repository.LoanApi
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadCIWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Resolved at construction from the app component, so the application context must be App.
     */
    private val loanRepository: LoanApi = (applicationContext as App).component().loanRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val manager = applicationContext.getNotificationManager()

        val consentFileName = "CreditInfo.pdf"

        manager.notify(4, applicationContext.createDownloadInProgressNotification(consentFileName).build())
        // blockingSubscribe runs its callbacks on this thread before returning, so the flag is
        // settled when it is read below.
        var succeeded = false
        // The worker waits for the request to finish; the outcome is shown through the
        // notification callbacks and reflected in the returned result.
        loanRepository.getConsumerLoanRequestCIAgreement()
            .blockingSubscribe(
                {
                    onDownloadSuccess(consentFileName, manager, it)
                    succeeded = true
                },
                { onDownloadFailure(consentFileName, manager, it) }
            )
        // For example, a network error runs only the failure callback, leaves the flag false, and
        // yields Result.failure().
        return if (succeeded) Result.success() else Result.failure()
    }

    private fun onDownloadFailure(fileName: String, manager: NotificationManager, t: Throwable) {
        val context = applicationContext
        // Same id, so the in-progress notification is replaced by the failed one.
        manager.notify(4, context.createDownloadFailedNotification(fileName).build())
    }

    private fun onDownloadSuccess(fileName: String, manager: NotificationManager, it: ResponseBody) {
        val context = applicationContext
        val uri = context.saveDownloadedFile(it, fileName)
        // When saving returns no URI, no completion notification is posted here.
        if (uri != null) {
            val notificationBuilder = context.createDownloadCompleteNotification(fileName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setDataAndType(uri, applicationContext.contentResolver.getType(uri))
            // The grant flag lets the app chosen to view the file read the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // From API 31 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used there
            // and no flags on older versions.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(applicationContext, 0, intent, 0)
            }
            notificationBuilder.setContentIntent(pi)
            // Tapping the completion notification, which replaces the in-progress one, opens the
            // saved file.
            manager.notify(4, notificationBuilder.build())
        }
    }
}

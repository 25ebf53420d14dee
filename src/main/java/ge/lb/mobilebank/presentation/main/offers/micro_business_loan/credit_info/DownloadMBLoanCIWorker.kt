package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info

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

/**
 * Downloads the credit info agreement PDF in the background and reports through notification id
 * 20, which is posted as in progress and then replaced by a complete or failed notification.
 * doWork posts the in-progress notification and subscribes to the repository call. The
 * subscription callbacks save the file and swap the notification, so the outcome shows only there.
 * The repository comes from the application's component, which requires the application context to
 * be App.
 */
class DownloadMBLoanCIWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private val loanRepository: LoanApi = (applicationContext as App).component().loanRepository()


    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val notificationManager = applicationContext.getNotificationManager()

        // Serves as both the notification title and the saved file's name.
        val fileName = "CreditInfo.pdf"
        notificationManager.notify(
            20, applicationContext.createDownloadInProgressNotification(fileName).build())

        // The returned disposable is not kept, which is why CheckResult is suppressed; results are
        // handled only in the two callbacks.
        loanRepository.getMBLoanRequestCIAgreement().subscribe(
            { responseBody -> onPdfDownloaded(fileName, notificationManager, responseBody) },
            { error -> onDownloadFailed(fileName, notificationManager, error) })

        // Returned as soon as the request is subscribed, whatever the download's eventual result.
        return Result.success()
    }

    private fun onPdfDownloaded(title: String, notificationManager: NotificationManager, responseBody: ResponseBody) {
        val uri = applicationContext.saveDownloadedFile(responseBody, title)
        // A null uri means the save gave no location; the in-progress notification is then left as
        // it is.
        if (uri != null) {
            // replaces the download in progress notification
            val downloadCompleteNotification =
                (applicationContext.createDownloadCompleteNotification(title)).apply {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setDataAndType(uri, applicationContext.contentResolver.getType(uri))
                        // The read grant lets the app that handles ACTION_VIEW open the content
                        // uri.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    // From Android 12, PendingIntent needs an explicit mutability flag; earlier
                    // versions pass 0.
                    setContentIntent(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.getActivity(
                                applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        else
                            (PendingIntent.getActivity(applicationContext, 0, intent, 0))
                    )
                }
            // The same id 20 replaces the in-progress notification rather than adding a second
            // one.
            notificationManager.notify(20, downloadCompleteNotification.build())
        }
    }

    /**
     * The error itself is not used; only the failed notification replaces the in-progress one.
     */
    private fun onDownloadFailed(title: String, notificationManager: NotificationManager,error: Throwable) {
        notificationManager.notify(
            20, applicationContext.createDownloadFailedNotification(title).build())
    }
}

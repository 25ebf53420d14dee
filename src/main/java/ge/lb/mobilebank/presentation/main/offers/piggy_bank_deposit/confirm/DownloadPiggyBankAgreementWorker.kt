/*
 * Runs as a WorkManager job that downloads the PDF returned by getDepositCertificatePdf and saves
 * it as Agreement.pdf, keeping the user informed through a single notification. doWork posts an
 * in-progress notification and blocks on the download. One of two handlers then replaces that
 * notification: a tap-to-open notice for the saved file on success, or a failed notice on error.
 * The job returns retry after an error and success otherwise.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.DepositService
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

/**
 * Download Piggy Bank Agreement PDF
 */
class DownloadPiggyBankAgreementWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Resolved from the application component, so the application context must be App or the cast
     * throws.
     */
    private val depositRepository: DepositService =
        (applicationContext as App).component().depositRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val fileName = "Agreement.pdf"

        val notificationManager = applicationContext.getNotificationManager()
        // All three notifications use id 3, so each one replaces the previous one.
        notificationManager.notify(
            3,
            applicationContext.createDownloadInProgressNotification(fileName).build()
        )

        // doWork waits until one of the callbacks has finished.
        var failed = false
        depositRepository.getDepositCertificatePdf().blockingSubscribe(
            { onAgreementDownloaded(fileName, notificationManager, it) },
            {
                // The flag is set here so that the return below can choose retry.
                failed = true
                onDownloadError(fileName, notificationManager, it)
            }
        )

        // Success is reported once the download has been handled; a failed request is retried.
        return if (failed) Result.retry() else Result.success()
    }

    private fun onAgreementDownloaded(fileName: String, notificationManager: NotificationManager, body: ResponseBody) {
        // If saving returns null, no completion notice is posted, the in-progress notice stays and
        // the work still reports success.
        applicationContext.saveDownloadedFile(body, fileName)?.let {
            val builder = applicationContext.createDownloadCompleteNotification(fileName)
            val intent = Intent(Intent.ACTION_VIEW, it)
            intent.setDataAndType(it, applicationContext.contentResolver.getType(it))
            // Grants read access on the saved URI to the app that opens it.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there and no flags are used on older versions.
            val pendingIntent =
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                ) else PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    0
                )
            builder.setContentIntent(pendingIntent)

            notificationManager.notify(3, builder.build())
        }

    }
    /**
     * The error itself is not used; the failed notice simply replaces the in-progress one.
     */
    private fun onDownloadError(fileName: String, notificationManager: NotificationManager, e: Throwable) {
        notificationManager.notify(
            3,
            applicationContext.createDownloadFailedNotification(fileName).build()
        )
    }
}

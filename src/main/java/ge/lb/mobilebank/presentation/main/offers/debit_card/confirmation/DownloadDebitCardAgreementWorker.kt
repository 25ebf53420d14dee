/*
 * Downloads the debit card agreement PDF in the background and reports on it through a single
 * notification id, so the in-progress notification is replaced by a completion or a failure
 * notification. The renewal and closing-card flags arrive as input data from the confirmation
 * fragment and are passed to the repository. On success the file is saved, and the notification
 * opens it in a viewer.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.DebitCardService
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadDebitCardAgreementWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Resolved from the application's component, so the application context must be App; otherwise
     * the cast throws.
     */
    private val repository: DebitCardService = (applicationContext as App).component().debitCardRepository()

    private fun openAgreementFile(
        filename: String,
        notificationManager: NotificationManager,
        body: ResponseBody,
    ) {
        // If saving returns no uri, nothing is posted and the in-progress notification stays.
        applicationContext.saveDownloadedFile(body, filename)?.let { uri ->
            val notificationBuilder = applicationContext.createDownloadCompleteNotification(filename)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setDataAndType(uri, applicationContext.contentResolver.getType(uri))
                // The opening app gets read access to the saved file's uri, and the MIME type
                // comes from the content resolver.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            notificationBuilder.setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            // Reusing ID replaces the in-progress notification instead of adding a second one.
            notificationManager.notify(ID, notificationBuilder.build())

        }
    }

    private fun showDownloadError(
        filename: String,
        notificationManager: NotificationManager,
        e: Throwable,
    ) {
        notificationManager.notify(ID, applicationContext.createDownloadFailedNotification(filename).build())
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val filename = "agreement.pdf"
        val notificationManager: NotificationManager = applicationContext.getNotificationManager()
        // Posted before the request starts, so the user sees progress while the terms download.
        notificationManager.notify(ID, applicationContext.createDownloadInProgressNotification(filename).build())

        // Both flags default to false; HAS_CLOSING_CARDS is absent for new-card orders.
        val isDebitCardRenewal = inputData.getBoolean("IS_DEBIT_CARD_RENEWAL", false)
        val hasClosingCards = inputData.getBoolean("HAS_CLOSING_CARDS", false)
        // The Disposable returned by subscribe is not kept, which the CheckResult suppression
        // above allows.
        repository.getDebitCardTerms(isDebitCardRenewal,hasClosingCards)
            .subscribe(
                {openAgreementFile(filename, notificationManager, it)},
                {showDownloadError(filename, notificationManager, it)}
            )

        // The download goes on asynchronously; the worker reports success right away.
        return Result.success()
    }

    companion object {
        /**
         * Shared by the progress, completion and failure notifications, so each one replaces the
         * previous one.
         */
        private const val ID = 22
    }

}

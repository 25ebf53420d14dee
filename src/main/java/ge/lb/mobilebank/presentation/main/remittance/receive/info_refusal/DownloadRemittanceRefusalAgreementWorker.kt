/*
 * Background job that downloads the refusal agreement PDF for a given id and reports its progress
 * only through a system notification. doWork posts an in-progress notice and starts the repository
 * request. The success or error callback then replaces that notice under the same id, and on
 * success the saved file is attached as a tap-to-open intent.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.RemittanceApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadRemittanceRefusalAgreementWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    private val remittanceRepository: RemittanceApi

    init {
        // Fails with ClassCastException unless the application object is App, whose component
        // supplies the repository.
        val app: App = applicationContext as App
        remittanceRepository = app.component().remittanceRepository()
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // The refusal screen writes this value from its payment id, and a missing value becomes an
        // empty string for the request.
        val creditInfoId = inputData.getString("credit_info_id")

        val notificationManager = applicationContext.getNotificationManager()

        val filename = "RemittanceCreditInfoRefusalAgreement.pdf"

        notificationManager.notify(
            NOTIFICATION_ID,
            applicationContext.createDownloadInProgressNotification(filename).build()
        )

        // The Disposable returned by subscribe is not kept, and the CheckResult suppression above
        // silences the warning about that.
        remittanceRepository
            .getRemittanceRefusalAgreement(creditInfoId.orEmpty())
            .subscribe(
                { onDownloadSuccess(filename, notificationManager, it) },
                { onDownloadError(filename, notificationManager, it) }
            )
        // Success is returned whatever the download outcome, which is shown only in the
        // notification.
        return Result.success()
    }

    private fun onDownloadSuccess(
        filename: String,
        notificationManager: NotificationManager,
        responseBody: ResponseBody
    ) {
        val fileUri = applicationContext.saveDownloadedFile(responseBody, filename)
        // When saving yields no Uri, nothing further is posted.
        if (fileUri != null) {
            val notification = applicationContext.createDownloadCompleteNotification(filename)
            val openFileIntent = Intent(Intent.ACTION_VIEW, fileUri).apply {
                setDataAndType(fileUri, applicationContext.contentResolver.getType(fileUri))
                // Lets the app that handles the view intent read the content Uri.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there and no flags are passed before it.
            notification.setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(applicationContext, 0, openFileIntent, PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.getActivity(applicationContext, 0, openFileIntent, 0)
            )

            notificationManager.notify(NOTIFICATION_ID, notification.build())
        }
    }

    private fun onDownloadError(
        filename: String,
        notificationManager: NotificationManager,
        throwable: Throwable
    ) {
        notificationManager.notify(
            NOTIFICATION_ID,
            applicationContext.createDownloadFailedNotification(filename).build()
        )
    }

    companion object {
        private const val NOTIFICATION_ID = 21
    }
}

/*
 * Downloads the deposit agreement PDF in the background and reports progress only through a system
 * notification. doWork parses the deposit from its JSON input, posts an in-progress notification
 * and subscribes to the repository's PDF request. On success the file is saved and the
 * notification is replaced by one that opens it; on failure it is replaced by a failure notice.
 * All three notifications share DOWNLOAD_NOTIFICATION_ID, so each one replaces the one before.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson

import okhttp3.ResponseBody

import app.repository.DepositService

import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile

class DownloadAgreementWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * The repository comes from the App component, so the application context must be App.
     */
    private val depositRepository: DepositService =
        (applicationContext as App).component().depositRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // Reads the JSON that startDownloadWorker stored under JSON_KEY.
        val openDeposit = Gson().fromJson(
            inputData.getString(JSON_KEY), RegisterOpenDepositModel::class.java
        )
        // The deposit name plus ".pdf" serves as both the saved file name and the notification
        // title.
        val title = openDeposit.name + ".pdf"
        val notificationManager = applicationContext.getNotificationManager()
        notificationManager.notify(
            DOWNLOAD_NOTIFICATION_ID,
            applicationContext.createDownloadInProgressNotification(title).build()
        )
        depositRepository.getOpenDepositAgreementPdf(openDeposit).subscribe(
            { t -> onAgreementDownloaded(title, notificationManager, t) },
            { t -> onAgreementDownloadFailed(title, notificationManager, t) }
        )
        // Success is returned whatever the download outcome; a failure shows only in the
        // notification.
        return Result.success()
    }

    private fun onAgreementDownloadFailed(
        title: String,
        notificationManager: NotificationManager,
        t: Throwable
    ) {
        // The throwable is neither shown nor logged; the user only sees the failed notice.
        notificationManager.notify(
            DOWNLOAD_NOTIFICATION_ID,
            applicationContext.createDownloadFailedNotification(title).build()
        )
    }

    private fun onAgreementDownloaded(
        title: String,
        notificationManager: NotificationManager,
        body: ResponseBody
    ) {
        // If saving yields no Uri, nothing further is posted and the in-progress notification
        // stays.
        applicationContext.saveDownloadedFile(body, title)?.also { uri ->
            val builder = applicationContext.createDownloadCompleteNotification(title)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // The MIME type comes from the content resolver, so the viewer chosen matches the
                // saved file.
                setDataAndType(uri, applicationContext.contentResolver.getType(uri))
                // The read grant on the Uri lets the viewer app open the saved file.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // From Android S a mutability flag is required, so FLAG_IMMUTABLE is set; older
            // versions pass no flags.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                else PendingIntent.getActivity(applicationContext, 0, intent, 0)
            builder.setContentIntent(pendingIntent)
            notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, builder.build())
        }
    }

    companion object {
        const val JSON_KEY = "json_key"
        /**
         * Shared by the in-progress, failed and complete notifications, so each new post replaces
         * the previous one.
         */
        private const val DOWNLOAD_NOTIFICATION_ID = 3
    }
}

/*
 * Downloads the registration agreement PDF in the background and reports progress through one
 * notification. doWork posts an in-progress notice, reads "file_path" from the input data and
 * subscribes to the repository call. The success and failure handlers then overwrite that same
 * notification (id 7) with a completed or failed one.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadConfrimWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    /**
     * Obtained from the App component, so the cast fails unless the application context is an App.
     */
    private val creditRepository = (applicationContext as App).component().creditRepository()

    /**
     * The value returned by subscribe is not kept, so the warning about an unused result is
     * silenced.
     */
    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val applicationContext = applicationContext
        val notificationManager = applicationContext.getNotificationManager()

        val title = "agreement.pdf"
        applicationContext.createDownloadInProgressNotification(title).run {
            // Id 7 is reused by both handlers, so each later notify replaces this in-progress
            // notice rather than adding another.
            notificationManager.notify(7, build())
        }


        val inputData = inputData.getString("file_path")

        // If "file_path" is missing, nothing is requested and the in-progress notice stays as it
        // is.
        inputData?.let {
            creditRepository.registrationAgreement(it).subscribe({
                onAgreementDownloaded(title,notificationManager, it)
            },{
                onAgreementDownloadFailed(title,notificationManager,it)
            })
        }
        // Success is returned right after subscribing, whatever the download outcome; the outcome
        // shows only in notification 7.
        return Result.success()
    }

    companion object {
        private fun DownloadConfrimWorker.onAgreementDownloaded(
                title: String,
                notificationManager: NotificationManager,
                body: ResponseBody
        ) {
            // A null uri from saveDownloadedFile skips the completion notice, so the in-progress
            // one is left showing.
            this.applicationContext.saveDownloadedFile(body, title)?.let { uri ->
                this.applicationContext.createDownloadCompleteNotification(title).run {
                    val intent1 = Intent(Intent.ACTION_VIEW, uri)
                    intent1.setDataAndType(uri, this@onAgreementDownloaded.applicationContext.contentResolver.getType(uri))
                    // Assignment replaces every other flag, leaving only read permission on the
                    // uri for the viewer.
                    intent1.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is
                    // passed there and 0 on older versions.
                    this.setContentIntent(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.getActivity(this@onAgreementDownloaded.applicationContext, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
                            else
                                PendingIntent.getActivity(this@onAgreementDownloaded.applicationContext, 0, intent1, 0)
                    )
                    notificationManager.notify(7, build())
                }
            }
        }

        private fun DownloadConfrimWorker.onAgreementDownloadFailed(
                title: String,
                notificationManager: NotificationManager,
                t: Throwable
        ) {
            val applicationContext = applicationContext
            // The throwable is not inspected, so every error shows the same failed notice.
            notificationManager.notify(7, applicationContext.createDownloadFailedNotification(title).build())

        }
    }
}

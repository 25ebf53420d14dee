/*
 * Downloads the limit agreement PDF in the background and reports the result by posting
 * notification id 7 again and again. doWork shows an in-progress notice and subscribes to the
 * repository using the input "file_path". The success handler saves the body and swaps in a notice
 * that opens the file, and the failure handler swaps in a failed notice.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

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

class DownloadLimitAgreementWorker(context: Context, worker: WorkerParameters) : Worker(context, worker) {

    /**
     * Requires the application context to be App, or the cast throws when the worker is created.
     */
    private val creditRepository = (applicationContext as App).component().creditRepository()

    override fun doWork(): Result {
        val applicationContext = applicationContext
        val notificationManager = applicationContext.getNotificationManager()

        val title = "limit-agreement.pdf"
        applicationContext.createDownloadInProgressNotification(title).run {
            // Same id 7 as the agreement worker, so the two workers replace each other's notices
            // as well as their own.
            notificationManager.notify(7, build())
        }

        val inputData = inputData.getString("file_path")
        // A null "file_path" skips the request entirely.
        inputData?.let {
            creditRepository.registrationLimitTerms(it).subscribe({
                onLimitAgreementDownloaded(title, notificationManager, it)
            }, {
                onLimitAgreementDownloadFailed(title, notificationManager, it)
            })
        }


        // Returned without waiting for the subscription, so the worker counts as successful even
        // if the download later fails.
        return Result.success()
    }

    companion object {
        private fun DownloadLimitAgreementWorker.onLimitAgreementDownloaded(title: String, notificationManager: NotificationManager, body: ResponseBody) {
            // A failed save returns null, and no completion notice follows.
            this.applicationContext.saveDownloadedFile(body, title)?.let { uri ->
                this.applicationContext.createDownloadCompleteNotification(title).run {
                    val intent1 = Intent(Intent.ACTION_VIEW, uri)
                    // The MIME type comes from the content resolver so the chosen viewer matches
                    // the saved file.
                    intent1.setDataAndType(uri, this@onLimitAgreementDownloaded.applicationContext.contentResolver.getType(uri))
                    intent1.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // On API 31 (S) and later the PendingIntent must declare mutability, so it is
                    // immutable there and uses no flags earlier.
                    this.setContentIntent(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.getActivity(this@onLimitAgreementDownloaded.applicationContext, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
                            else
                                PendingIntent.getActivity(this@onLimitAgreementDownloaded.applicationContext, 0, intent1, 0)
                    )
                    notificationManager.notify(7, build())
                }
            }
        }

        private fun DownloadLimitAgreementWorker.onLimitAgreementDownloadFailed(title: String, notificationManager: NotificationManager, t: Throwable) {
            // The error t goes unused, and the notice depends only on the title.
            val applicationContext = applicationContext
            (notificationManager.notify(7, applicationContext.createDownloadFailedNotification(title).build()))
        }
    }
}

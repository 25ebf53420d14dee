/*
 * Downloads a PDF in the background and reports its progress through one system notification.
 * doWork reads the launch settings from the input data, posts an indeterminate progress
 * notification, builds a repository from those settings and subscribes to its PDF download. A
 * successful response is saved through saveToDownloads, and the notification is replaced by a
 * completed one that opens the saved file. An error replaces it with a failed one instead. Every
 * notification uses the same id, so each new one takes the place of the one before.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody

class DownloadPdfWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        val userAgent = inputData.getString("user_agent")
        val accessToken = inputData.getString("access_token")
        val locale = inputData.getString("locale")
        val isProd = inputData.getBoolean("is_prod", false)
        // Without a user agent or locale nothing is downloaded and no notification is posted, yet
        // the work still reports success; an empty or missing access token is passed on as is.
        if (userAgent.isNullOrEmpty() || locale.isNullOrEmpty()) return Result.success()

        val notificationManager = getNotificationManager(applicationContext)
        notificationManager.notify(18, createProgressNotification(applicationContext).build())
        try {
            val remoteDataProvider = ApiClientFactory.createRemoteDataProvider(applicationContext, userAgent, accessToken, locale, isProd)
            val userRepository = ContactInfoRepository(remoteDataProvider)
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(
                userRepository.downloadPdf()
                    .subscribe(
                        { response -> onDownloadSuccess(notificationManager, response) },
                        { err -> onDownloadError(notificationManager, err) }
                    )
            )
        } catch (e: Exception) {
            // Only exceptions thrown while building the provider or subscribing land here;
            // download errors arrive through onDownloadError instead.
            return Result.failure()
        }
        return Result.success()
    }

    private fun onDownloadSuccess(notificationManager: NotificationManager, response: ResponseBody) {
        val uri = saveToDownloads(applicationContext, response, "email_agreement.pdf")
        // When saving fails, no completed notification is posted.
        uri ?: return
        val notificationBuilder = createCompletedNotification(applicationContext, "Verification Pdf", applicationContext.getString(R.string.pdf_download_compete))
        val notificationIntent = Intent(Intent.ACTION_VIEW, uri)
        val type = applicationContext.contentResolver.getType(uri)

        // The read permission lets the viewing app open the content URI; assigning flags this way
        // replaces any flags set earlier.
        notificationIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        notificationIntent.setDataAndType(uri, type)

        val pendingContentIntent = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        notificationBuilder.setContentIntent(pendingContentIntent)
        val notification = notificationBuilder.build()
        notificationManager.notify(18, notification)
    }

    private fun onDownloadError(notificationManager: NotificationManager, t: Throwable) {
        val notificationBuilder = createFailedNotification(applicationContext, "Verification Pdf", applicationContext.getString(R.string.pdf_download_compete_unsuccesful))
        notificationManager.notify(18, notificationBuilder.build())
    }
}

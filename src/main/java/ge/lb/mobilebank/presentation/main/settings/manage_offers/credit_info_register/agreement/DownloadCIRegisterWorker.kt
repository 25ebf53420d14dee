/*
 * Downloads the credit info registration agreement PDF in the background and reports each stage
 * through a single notification. doWork posts an in-progress notification and then subscribes to
 * the repository call. On success the body is saved to a file, and the notification is replaced by
 * one that opens the file when tapped. On error it is replaced by a failure notice. All three
 * notifications use id 8, so each replaces the one before, and doWork returns success whatever the
 * download's outcome.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.CreditInfoService
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

class DownloadCIRegisterWorker(
    context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Taken from the application's component, so the application context must be an App or this
     * cast throws when the worker is built.
     */
    private val configurationRepository: CreditInfoService =
        (applicationContext as App).component().configurationRepository()

    private fun onPdfDownloaded(
        fileName: String, notificationManager: NotificationManager, body: ResponseBody
    ) {

        // If saving yields no URI, nothing is posted here and the in-progress notification stays
        // shown.
        val pdfUri = applicationContext.saveDownloadedFile(body, fileName)
        if (pdfUri != null) {
            val notificationBuilder =
                applicationContext.createDownloadCompleteNotification(fileName)
            val pdfOpenIntent =
                Intent("android.intent.action.VIEW", pdfUri)
            // The MIME type comes from the content resolver so the system can pick a viewer that
            // handles the saved file's type.
            pdfOpenIntent.setDataAndType(
                pdfUri,
                applicationContext.contentResolver.getType(pdfUri)
            )
            // Lets the app that handles the view intent read the saved file's URI.
            pdfOpenIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Android 12+ requires an explicit mutability flag
            val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    pdfOpenIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    pdfOpenIntent,
                    0
                )
            }
            notificationBuilder.setContentIntent(pIntent)
            notificationManager.notify(8, notificationBuilder.build())
        }
    }

    private fun onPdfDownloadError(
        fileName: String, notificationManager: NotificationManager, error: Throwable
    ) {
        notificationManager.notify(
            8, applicationContext.createDownloadFailedNotification(fileName)
                .build()
        )
    }

    /**
     * The suppression covers the result of subscribe below, which is not kept.
     */
    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val fileName = "CreditInfoRegister.pdf"
        val notificationManager = applicationContext.getNotificationManager()

        notificationManager.notify(
            8, applicationContext.createDownloadInProgressNotification(fileName)
                .build()
        )

        configurationRepository.getCreditInfoRegistrationAgreementPDF(1)
            .subscribe({ body: ResponseBody ->
                onPdfDownloaded(
                    fileName, notificationManager, body
                )
            }, { error: Throwable ->
                onPdfDownloadError(
                    fileName, notificationManager, error
                )
            })
        return Result.success()
    }
}

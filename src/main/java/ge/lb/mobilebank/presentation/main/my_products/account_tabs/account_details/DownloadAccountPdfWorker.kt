/*
 * Background job that downloads the PDF for an IBAN and currency given in its input data, names
 * the file after the currency, and reports through a single notification ID. doWork posts the
 * in-progress notification first and starts the request only when both inputs are present. The
 * success callback saves the body and posts a notification whose tap opens the saved file, and the
 * error callback posts a failure notification under the same ID.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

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

/**
 * Reused for every notification of this worker so later ones overwrite the in-progress one.
 */
private const val ACCOUNT_PDF_ID = 18

class DownloadAccountPdfWorker(
   context: Context,
   workerParams: WorkerParameters
) : Worker(context, workerParams) {

   private val appContext = context
   private val accountRepository = (applicationContext as App).component().accountRepository()

   @SuppressLint("CheckResult")
   override fun doWork(): Result {
      val accountIban = inputData.getString("ACCOUNT_IBAN")
      val currency = inputData.getString("CURRENCY")
      // For currency "USD" the file is "USD.pdf"; a missing currency gives "null.pdf", but then no
      // request is sent.
      val fileName = "$currency.pdf"
      val notificationManager = applicationContext.getNotificationManager()
      notificationManager.notify(
         ACCOUNT_PDF_ID, applicationContext.createDownloadInProgressNotification(fileName).build()
      )
      if (accountIban != null && currency != null) {
         accountRepository.getAccountIbanPdf(accountIban, currency)
            .subscribe({ onAccountPdfDownloaded(fileName, notificationManager, it)},
               { onPdfDownloadError(fileName, notificationManager, it) })
      }
      return Result.success()
   }

   private fun onAccountPdfDownloaded(fileName: String, notificationManager: NotificationManager, body: ResponseBody) {
      val uri = applicationContext.saveDownloadedFile(body, fileName) ?: return
      val notification = applicationContext.createDownloadCompleteNotification(fileName)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      val mimeType = applicationContext.contentResolver.getType(uri)
      // Lets the app that handles the view intent read the saved content URI.
      intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      // Sets the MIME type from the content resolver alongside the URI so viewers can be matched
      // by type; the type may be null.
      intent.setDataAndType(uri, mimeType)

      val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
      } else {
         PendingIntent.getActivity(applicationContext, 0, intent, 0)
      }

      notification.setContentIntent(pendingIntent)
      notificationManager.notify(ACCOUNT_PDF_ID, notification.build())
   }

   private fun onPdfDownloadError(fileName: String, notificationManager: NotificationManager, error: Throwable) {
      notificationManager.notify(
         ACCOUNT_PDF_ID, applicationContext.createDownloadFailedNotification(fileName).build()
      )
   }
}

/*
 * Background job that downloads an account's overdraft details PDF for the IBAN in its input data,
 * saves it, and reports progress through one notification slot. doWork posts an in-progress
 * notification, then subscribes to the repository call. The success path saves the body and swaps
 * in a completion notification that opens the file, and the error path swaps in a failure
 * notification.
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
 * Shared by the in-progress, complete and failed notifications so each one replaces the previous
 * one; it differs from the other PDF worker's ID.
 */
private const val ACCOUNT_DETAILS_PDF_ID = 13

class DownloadAccountDetailsWorker(
   context: Context,
   workerParams: WorkerParameters
) : Worker(context, workerParams) {

   private val appContext = context
   private val accountRepository = (applicationContext as App).component().accountRepository()

   @SuppressLint("CheckResult")
   override fun doWork(): Result {
      val accountIban = inputData.getString("ACCOUNT_IBAN")
      // A missing type name gives "null.pdf", since Kotlin's nullable string plus appends the
      // literal null.
      val fileName = inputData.getString("ACCOUNT_TYPE_NAME") + ".pdf"
      val notificationManager = applicationContext.getNotificationManager()
      notificationManager.notify(
         ACCOUNT_DETAILS_PDF_ID,
         applicationContext.createDownloadInProgressNotification(fileName).build()
      )
      // Without an IBAN no request is made and the in-progress notification is left as posted.
      if (accountIban != null) {
         accountRepository.getAccountOverdraftDetailsPdf(accountIban)
            .subscribe(
               { onAccountDetailsDownloaded(fileName, notificationManager, it) },
               { onDownloadError(fileName, notificationManager, it) }
            )
      }
      return Result.success()
   }

   private fun onAccountDetailsDownloaded(fileName: String, notificationManager: NotificationManager, body: ResponseBody) {
      // When saving yields no URI the method returns before any completion notification is posted.
      val uri = applicationContext.saveDownloadedFile(body, fileName) ?: return
      val notification = applicationContext.createDownloadCompleteNotification(fileName)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      val mimeType = applicationContext.contentResolver.getType(uri)
      intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      intent.setDataAndType(uri, mimeType)

      // Android 12 and later require an explicit mutability flag on a PendingIntent; older
      // versions take 0.
      val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
      } else {
         PendingIntent.getActivity(applicationContext, 0, intent, 0)
      }

      notification.setContentIntent(pendingIntent)
      notificationManager.notify(ACCOUNT_DETAILS_PDF_ID, notification.build())
   }

   private fun onDownloadError(fileName: String, notificationManager: NotificationManager, error: Throwable) {
      notificationManager.notify(
         ACCOUNT_DETAILS_PDF_ID,
         applicationContext.createDownloadFailedNotification(fileName).build()
      )
   }

}

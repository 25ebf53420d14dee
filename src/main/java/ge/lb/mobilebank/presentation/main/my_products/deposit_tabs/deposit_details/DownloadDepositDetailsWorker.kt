/*
 * Downloads a deposit's PDF in the background and reports its progress through one notification.
 * doWork reads the inputs that DepositDetailsFragment.showDepositInfo puts in. It calls the
 * savings-account endpoint when the type is "SAVING" and the deposit endpoint otherwise. It saves
 * the response body to a file, then replaces the in-progress notification with a completed one
 * that opens the file, or with a failed one on error.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details

import android.annotation.SuppressLint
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

class DownloadDepositDetailsWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val appContext: Context = context
    /**
     * applicationContext must be the App class for these casts to succeed.
     */
    private val depositRepository = (applicationContext as App).component().depositRepository()
    private val accountRepository = (applicationContext as App).component().accountRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // A missing id reads as 0 and a missing certificate flag as false.
        val depositId = inputData.getLong("DEPOSIT_ID",0)
        val depositTypeName = inputData.getString("DEPOSIT_TYPE_NAME")
        val depositType = inputData.getString("DEPOSIT_TYPE")
        val depositIsCertificate = inputData.getBoolean("DEPOSIT_IS_CERTIFICATE",false)
        // A null type name still gives a file name, "null.pdf", through string templating; a type
        // name of "Term" gives "Term.pdf".
        val pdfName = "$depositTypeName.pdf"

        val notificationManager = applicationContext.getNotificationManager()
        // Every notify call here uses id 10, so each later notification replaces the in-progress
        // one.
        notificationManager.notify(10, applicationContext.createDownloadInProgressNotification(pdfName).build())

        // This string must match the depositType sent by DepositDetailsFragment.showDepositInfo.
        if(depositType== "SAVING"){
            accountRepository.getSavingDetailsPdf(depositId)
                .subscribe({
                    val responseBody : ResponseBody = it
                    val uri = applicationContext.saveDownloadedFile(responseBody, pdfName)
                    // If saving returns no URI, nothing more is posted and the in-progress
                    // notification stays.
                    if (uri != null) {
                        val builder = applicationContext.createDownloadCompleteNotification(pdfName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        val mimeType = applicationContext.contentResolver.getType(uri)
                        // The read grant lets the viewing app open the content URI.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.setDataAndType(uri, mimeType)
                        // Android 12 and higher require an explicit mutability flag on a
                        // PendingIntent; older versions get no flags.
                        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        } else PendingIntent.getActivity(applicationContext, 0, intent, 0)

                        builder.setContentIntent(pendingIntent)
                        notificationManager.notify(10, builder.build())
                    }
                }, {
                    notificationManager.notify(10, applicationContext.createDownloadFailedNotification(pdfName).build())
                })
        }else {
            // Follows the same steps as the savings branch, but calls the deposit repository and
            // passes the certificate flag along.
            depositRepository.getDepositDetailsPdf(depositId,depositIsCertificate)
                .subscribe({
                    val responseBody: ResponseBody = it
                    val uri = applicationContext.saveDownloadedFile(responseBody, pdfName)
                    if (uri != null) {
                        val builder = applicationContext.createDownloadCompleteNotification(pdfName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        val mimeType = applicationContext.contentResolver.getType(uri)
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.setDataAndType(uri, mimeType)
                        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        } else PendingIntent.getActivity(applicationContext, 0, intent, 0)

                        builder.setContentIntent(pendingIntent)
                        notificationManager.notify(10, builder.build())
                    }
                }, {

                    notificationManager.notify(10, applicationContext.createDownloadFailedNotification(pdfName).build())
                })
        }

        // Success is returned whatever the download outcome; a failure shows only as the failed
        // notification.
        return Result.success()
    }
}

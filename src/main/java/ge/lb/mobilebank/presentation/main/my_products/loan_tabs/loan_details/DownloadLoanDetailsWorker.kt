/*
 * Downloads a loan's details PDF in the background, saves it and reports progress through one
 * notification. doWork reads LOAN_ID and LOAN_TYPE_NAME, which
 * LoanDetailsFragment.scheduleLoanPdfDownload puts in the input data, and posts an in-progress
 * notice before subscribing to the repository call. On success the file is saved and the notice is
 * replaced with one that opens it; on error it is replaced with a failure notice. doWork returns
 * success in every case, including a missing id.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.LoanApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile

class DownloadLoanDetailsWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private val appContext = context
    private val loanRepository: LoanApi =
        (applicationContext as App).component().loanRepository()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val loanId = inputData.getString("LOAN_ID")
        // If LOAN_TYPE_NAME is absent, toString on the null value gives "null", so the file name
        // becomes "null.pdf".
        val fileName = inputData.getString("LOAN_TYPE_NAME").toString().plus(".pdf")
        val mNotificationManager = applicationContext.getNotificationManager()
        // All download states share one notification id, so each replaces the previous one
        mNotificationManager!!.notify(
            11,
            applicationContext.createDownloadInProgressNotification(fileName).build()
        )

        // With no LOAN_ID nothing is fetched, and the in-progress notification stays as the last
        // one posted.
        loanId?.let {
            loanRepository.getLoanDetailsPdf(it).subscribe({
                // If saving yields no URI, no completion notification is posted and the
                // in-progress one remains.
                applicationContext.saveDownloadedFile(it, fileName)?.let { uri ->
                    val mBuilder: NotificationCompat.Builder =
                        applicationContext.createDownloadCompleteNotification(fileName)

                    val openPdfIntent = Intent(Intent.ACTION_VIEW, uri)
                    val type = applicationContext.contentResolver.getType(uri)
                    // The read-URI grant lets the app that handles ACTION_VIEW open the saved
                    // file; assigning flags replaces any set earlier.
                    openPdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    openPdfIntent.setDataAndType(uri, type)
                    // From Android 12 a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is passed there, while older versions get no flags.
                    val pendingIntent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.getActivity(applicationContext, 0, openPdfIntent, PendingIntent.FLAG_IMMUTABLE)
                        else
                            PendingIntent.getActivity(applicationContext, 0, openPdfIntent, 0)
                    mBuilder.setContentIntent(pendingIntent)
                    mNotificationManager.notify(
                        11,
                        mBuilder.build()
                    )
                }

            }, {
                mNotificationManager.notify(
                    11,
                    applicationContext.createDownloadFailedNotification(fileName).build()
                )
            })
        }

        return Result.success()
    }
}

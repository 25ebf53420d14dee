/*
 * Downloads a statement PDF in the background. doWork reads the account id, the bounds in seconds
 * and the deposit flag from the input data, then fetches the PDF from either the deposit
 * repository or the account repository and saves it. Progress is shown under one notification id,
 * first as in progress and then replaced by either a completed notification that opens the saved
 * file or a failed one. The repositories come from the application component in init, and a failed
 * fetch makes WorkManager retry the whole job.
 */
package ge.lb.mobilebank.presentation.main.statement_download

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.AccountApi
import app.repository.DepositService
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile
import okhttp3.ResponseBody

/**
 * WorkManager creates this class for the requests that ActivityDownloadStatement.startDownload
 * enqueues.
 */
class DownloadStatementWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val accountRepository: AccountApi
    private val depositRepository: DepositService

    /**
     * If saveDownloadedFile returns null nothing is posted, so the in-progress notification stays.
     * Otherwise the completed notification opens the file with ACTION_VIEW, using the content
     * resolver's MIME type and granting the viewer read permission; on Android 12 (S) and later a
     * PendingIntent must declare its mutability, hence FLAG_IMMUTABLE.
     */
    private fun onDepositPdfReady(title: String, notificationManager: NotificationManager, it: ResponseBody) {
        val document = applicationContext.saveDownloadedFile(it, title)
        if (document != null) {
            val builder =
                applicationContext.createDownloadCompleteNotification(title)
            val intent = Intent(Intent.ACTION_VIEW, document)
            val mimeType = applicationContext.contentResolver.getType(document)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(document, mimeType)
            builder.setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.getActivity(applicationContext, 0, intent, 0)
            )
            // Uses the same id as the in-progress notification, so it replaces that notification
            // instead of adding a second one.
            notificationManager.notify(9, builder.build())
        }
    }

    /**
     * Replaces the in-progress notification with a failure notification; the error itself is not
     * shown.
     */
    private fun onDepositPdfError(title: String, notificationManager: NotificationManager, it: Throwable) {
        val builder =
            applicationContext.createDownloadFailedNotification(title)
        notificationManager.notify(9, builder.build())
    }

    /**
     * Same steps as onDepositPdfReady, applied to the account statement response.
     */
    private fun onAccountPdfReady(title: String, notificationManager: NotificationManager, it: ResponseBody) {
        val document = applicationContext.saveDownloadedFile(it, title)
        if (document != null) {
            val builder =
                applicationContext.createDownloadCompleteNotification(title)
            val intent = Intent(Intent.ACTION_VIEW, document)
            val mimeType = applicationContext.contentResolver.getType(document)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(document, mimeType)
            builder.setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.getActivity(applicationContext, 0, intent, 0)
            )
            notificationManager.notify(9, builder.build())
        }
    }

    private fun onAccountPdfError(title: String, notificationManager: NotificationManager, it: Throwable) {
        val builder =
            applicationContext.createDownloadFailedNotification(title)
        notificationManager.notify(9, builder.build())
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        // Missing inputs default to 0 or false, so an absent deposit flag means an account
        // statement.
        val accountId = this.inputData.getLong(ActivityDownloadStatement.PARAM_ACCOUNT, 0)
        val startDate = this.inputData.getLong(ActivityDownloadStatement.PARAM_START_DATE, 0)
        val endDate = this.inputData.getLong(ActivityDownloadStatement.PARAM_END_DATE, 0)
        val isDeposit = this.inputData.getBoolean(ActivityDownloadStatement.PARAM_IS_DEPOSIT, false)

        val title = context.getString(R.string.statement) + ".pdf"
        val notificationManager = applicationContext.getNotificationManager()
        // Posted before the request, so the user sees progress while the call blocks.
        notificationManager.notify(9,
            applicationContext.createDownloadInProgressNotification(title).build()
        )
        // Set inside the error callback and read only after blockingSubscribe returns, which
        // happens once the stream has terminated.
        var failed = false
        // Deposit statements are requested by account id only; the date range is ignored for them.
        // The worker waits for the download to finish; a failed download is retried.
        if(isDeposit)
            depositRepository.getDepositStatementPdf(accountId)
                .blockingSubscribe({
                    onDepositPdfReady(title, notificationManager, it)
                }, {
                    failed = true
                    onDepositPdfError(title, notificationManager, it)
                })
        else
            accountRepository.getStatementPdf(accountId, startDate, endDate)
                .blockingSubscribe({
                    onAccountPdfReady(title, notificationManager, it)
                }, {
                    failed = true
                    onAccountPdfError(title, notificationManager, it)
                })
        // retry asks WorkManager to run doWork again later under its backoff policy; success ends
        // the work.
        return if (failed) Result.retry() else Result.success()
    }

    init {
        // The cast requires the application class to be App; each worker instance takes the
        // repositories from its component once.
        val app = applicationContext as App
        this.accountRepository = app.component().accountRepository()
        this.depositRepository = app.component().depositRepository()
    }
}

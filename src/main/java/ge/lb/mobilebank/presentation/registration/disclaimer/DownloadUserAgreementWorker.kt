/*
 * Downloads the registration agreement in the background, saves it as UserAgreement.pdf and
 * reports progress through one notification that is replaced at each stage. The activity passes
 * in, as input data, the operation id and whether this is a password reset. The request is awaited
 * in place, and a failed request makes WorkManager retry the work later.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.AuthApi
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.helper.createDownloadCompleteNotification
import ge.lb.mobilebank.presentation.helper.createDownloadFailedNotification
import ge.lb.mobilebank.presentation.helper.createDownloadInProgressNotification
import ge.lb.mobilebank.presentation.helper.getNotificationManager
import ge.lb.mobilebank.presentation.helper.saveDownloadedFile

class DownloadUserAgreementWorker(
    context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {

  /**
   * The application context must be App, because the repository comes from its component.
   */
  private val userRepository: AuthApi =
    (applicationContext as App).component().userRepository()

  @SuppressLint("CheckResult")
  override fun doWork(): Result {
    // All three notifications use this id, so each one replaces the previous one on screen.
    val notificationId = 22
    val fileName = "UserAgreement.pdf"
    val notificationManager = applicationContext.getNotificationManager()
    notificationManager.notify(
        notificationId,
        applicationContext.createDownloadInProgressNotification(fileName).build())

    val isPasswordReset = inputData.getBoolean("isPasswordReset", false)
    // Throws if the operation id is missing from the input data.
    val operationId = inputData.getString("operationId")!!

    // The subscription is awaited, so doWork returns only once the request has finished.
    var failed = false
    userRepository.downloadRegistrationDocument(isPasswordReset, operationId)
        .blockingSubscribe({ response ->
          val newFileUri = applicationContext.saveDownloadedFile(response, fileName)
          // When saving returns no Uri, no further notification is posted and the work still
          // reports success.
          if (newFileUri != null) {
            val notification = applicationContext
                .createDownloadCompleteNotification(fileName)

            val intent = Intent(Intent.ACTION_VIEW, newFileUri)
            intent.setDataAndType(
                newFileUri,
                applicationContext.contentResolver.getType(newFileUri))
            // Lets the app that handles ACTION_VIEW read the content Uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val pendingIntent = PendingIntent
                .getActivity(applicationContext, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE)
            notification.setContentIntent(pendingIntent)
            notificationManager.notify(notificationId, notification.build())
          }
        }, {
          notificationManager.notify(
              notificationId,
              applicationContext.createDownloadFailedNotification(fileName).build())
          failed = true
        })
    return if (failed) Result.retry() else Result.success()
  }
}

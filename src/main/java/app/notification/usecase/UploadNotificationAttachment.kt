/*
 * Uploads a notification attachment by passing its AttachmentViewModel and the already
 * base64-encoded file content to NotificationApi, then emits the resulting AttachmentModel. The
 * upload runs on io, and the result is observed on the main thread.
 */
package app.notification.usecase

import app.repository.NotificationApi
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadNotificationAttachment(private val notificationRepository: NotificationApi) {
    fun uploadNotificationAttachment(attachmentViewModel: AttachmentViewModel, base64EncodedFileContent: String): Single<AttachmentModel> {
        return notificationRepository.uploadAttachment(attachmentViewModel, base64EncodedFileContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}

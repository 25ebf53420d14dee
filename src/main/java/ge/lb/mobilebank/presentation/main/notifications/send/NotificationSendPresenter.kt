/*
 * Drives a screen that either writes a new notification or replies in an existing thread, chosen
 * by whether a notification was passed in. In new-notification mode the types are fetched first,
 * and the view's selected position indexes that cached list when sending. In reply mode the
 * subject and thread are shown, and refreshNotifications pulls newer replies. Attachments pass
 * through validateAttachment, which hands accepted files back to the view, and then
 * uploadAttachment, whose server results build up in a list sent with either request. Each
 * subscription is registered with addDisposable, and most paths read the view with !!, so they
 * expect an attached view.
 */
package ge.lb.mobilebank.presentation.main.notifications.send

import app.notification.usecase.GetNotificationReplies
import app.notification.usecase.GetNotificationTypes
import app.notification.usecase.ReplyNotification
import app.notification.usecase.SendNotification
import app.notification.usecase.UploadNotificationAttachment
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.notification.NotificationTypeModel
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.ReplyRequest
import ge.lb.mobilebank.data.models.network.notification.SendNotificationRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * A non-null notification selects reply mode; notifications is read only in that mode, to show the
 * existing thread.
 */
class NotificationSendPresenter(
    private val getNotificationTypesInteractor: GetNotificationTypes,
    private val sendNotificationInteractor: SendNotification,
    private val replyNotificationInteractor: ReplyNotification,
    private val getInboxNotificationThreadInteractor: GetNotificationReplies,
    private val notification: ge.lb.mobilebank.data.models.business.notification.NotificationModel?,
    private val notifications: ArrayList<ge.lb.mobilebank.data.models.business.notification.NotificationModel>?,
    private val uploadAttachmentInteractor: UploadNotificationAttachment
) : BasePresenter<NotificationSendView>() {

    /**
     * Holds the records returned by successful uploads; the same list is passed into whichever
     * request is built.
     */
    private val attachments = ArrayList<AttachmentModel>()

    /**
     * Compared against the view's attachmentCount, not against the size of attachments.
     */
    private val maxAttachments = 5

    /**
     * Stays empty until the types request returns; sendNotification does nothing while it is
     * empty, and selectedTypePosition indexes this list.
     */
    private var notificationTypes: List<NotificationTypeModel> = listOf()

    /**
     * Set while a replies request is running, so refreshNotifications skips starting another.
     */
    private var loading: Boolean = false

    override fun onFirstAttach() {
        if (notification != null) {
            view?.showSubject(notification.subject)
            view?.showNotifications(notifications!!.toList())
        } else {
            getNotificationTypesInteractor.getNotificationTypes()
                .subscribeWith(object : SecureBaseObserver<List<NotificationTypeModel>>(view!!) {
                    override fun onData(response: List<NotificationTypeModel>) {
                        // Cached so a later send can map the selected position back to a type id;
                        // the view receives only the names, in the same order.
                        notificationTypes = response;
                        this@NotificationSendPresenter.view?.showNotificationTypes(response.map { x -> x.name })
                    }
                })
                .let { addDisposable(it) }
        }
    }

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        this@NotificationSendPresenter.view?.showLoading(loading)
    }

    private fun loadNewNotifications(notificationId: String) {
        setLoading(true);
        // The view's current list size is sent along with the id; only a non-empty response
        // reaches showNewNotifications.
        getInboxNotificationThreadInteractor.getNotificationReplies(notificationId, this.view!!.listSize)
            .subscribeWith(object : SecureBaseObserver<List<NotificationModel>>(view!!, false) {
                override fun onData(response: List<NotificationModel>) {
                    if (response.isNotEmpty())
                        this@NotificationSendPresenter.view?.showNewNotifications(response)
                }

                // Loading is cleared on completion and on error, so later refreshes can run.
                override fun onComplete() {
                    setLoading(false);
                }

                override fun onError(e: Throwable) {
                    setLoading(false)
                    super.onError(e)
                }
            })
            .let { addDisposable(it) }
    }

    private fun showAttachment(attachment: AttachmentViewModel) {
        this.view?.displayAttachment(attachment)
    }

    private fun replayNotification() {
        // A blank message makes the tap do nothing, and no message is shown.
        if (view!!.message.isBlank())
            return

        // The reply carries the opened notification's id plus every attachment uploaded so far.
        val replyRequest = ReplyRequest(view!!.message, notification!!.id, attachments)

        replyNotificationInteractor.replyNotification(replyRequest)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    this@NotificationSendPresenter.view?.close()
                }
            })
            .let { addDisposable(it) }
    }

    private fun sendNotification() {
        // With no types loaded there is no list to index, so the send is ignored.
        if (notificationTypes.isEmpty())
            return

        // Position -1 means no type is chosen; these are the same checks updateButtonState uses.
        if (view!!.subject.isBlank() ||
            view!!.message.isBlank() ||
            view!!.selectedTypePosition == -1
        )
            return

        // For example, selectedTypePosition 2 picks notificationTypes[2].id, the type whose name
        // was third in the list given to the view.
        val request = SendNotificationRequest(
            notificationTypes[view!!.selectedTypePosition].id,
            view!!.subject,
            view!!.message,
            attachments
        );
        sendNotificationInteractor.sendNotification(request)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    this@NotificationSendPresenter.view?.close()
                }
            })
            .let { addDisposable(it) }
    }

    fun uploadAttachment(
        attachmentViewModel: AttachmentViewModel,
        base64EncodedFileContent: String
    ) {
        uploadAttachmentInteractor.uploadNotificationAttachment(
            attachmentViewModel,
            base64EncodedFileContent
        )
            .subscribeWith(object : SecureBaseObserver<AttachmentModel>(view!!, true) {
                override fun onData(response: AttachmentModel) {
                    this@NotificationSendPresenter.attachments.add(response)
                    showAttachment(attachmentViewModel)
                }
            })
            .let { addDisposable(it) }
    }

    fun validateAttachment(attachmentViewModel: AttachmentViewModel) {
        val availableMimeTypes = listOf(
            "application/zip",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/xml",
            "text/xml",
            "text/csv",
            "image/png",
            "image/jpeg",
            "image/tiff"
        )

        // A missing mime type fails the same way as one outside the list.
        if (attachmentViewModel.mimeType == null || !availableMimeTypes.contains(attachmentViewModel.mimeType)) {
            view?.showMessage(R.string.notifications_wrong_extension)
            return
        }

        // The bound is inclusive: a size of exactly 4096 is accepted and 4096.5 is rejected. This
        // method only hands accepted files to the view and does not upload them.
        if (attachmentViewModel.size > 4096.toFloat()) {
            view?.showMessage(R.string.notifications_file_size_too_big)
        } else {
            view?.addAttachment(attachmentViewModel)
        }
    }

    fun onAttachClick() {
        // With maxAttachments at 5, a count of 4 still opens the picker, while a count of 5 shows
        // the limit message.
        if (this.view!!.attachmentCount < maxAttachments) {
            this.view?.openAttachmentPicker()
        } else {
            this.view?.showAttachmentLimitReached()
        }
    }

    fun updateButtonState() {
        updateUserActiveTime()

        // The button is enabled only when subject and message are non-blank and a type is
        // selected.
        val isEnabled =
            (!this.view!!.subject.isBlank() &&
                    !this.view!!.message.isBlank() &&
                    this.view!!.selectedTypePosition != -1)
        this.view?.setSendEnabled(isEnabled)
    }

    fun refreshNotifications() {
        // Returns without loading when no view is attached, when the list is empty, when a load is
        // already running, or when there is no notification.
        view ?: return

        if (this.view!!.listSize == 0)
            return

        if (loading)
            return

        notification?.let { loadNewNotifications(it.id) }
    }

    fun onSendClick() {
        // Whether a notification was opened decides between replying to it and sending a new one.
        if (this.notification != null) {
            replayNotification()
        } else {
            sendNotification()
        }
    }
}

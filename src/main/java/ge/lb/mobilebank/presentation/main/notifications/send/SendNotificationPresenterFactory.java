/*
 * Offers a static create method that builds a NotificationSendPresenter from five notification use
 * cases, one NotificationModel and an ArrayList of NotificationModel.
 */
package ge.lb.mobilebank.presentation.main.notifications.send;

import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.GetNotificationTypes;
import app.notification.usecase.ReplyNotification;
import app.notification.usecase.SendNotification;
import app.notification.usecase.UploadNotificationAttachment;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import java.util.ArrayList;

public final class SendNotificationPresenterFactory implements Factory<NotificationSendPresenter> {
    @Override
    public NotificationSendPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Passes all seven arguments straight to the constructor in the same order, with the model and
     * the list placed between the replies and upload use cases. Neither the model nor the list is
     * null-checked here, and no runtime provider is set.
     */
    public static NotificationSendPresenter create(GetNotificationTypes getNotificationTypes, SendNotification sendNotification, ReplyNotification replyNotification, GetNotificationReplies getNotificationReplies, NotificationModel notificationModel, ArrayList<NotificationModel> notificationList, UploadNotificationAttachment uploadNotificationAttachment) {
        return new NotificationSendPresenter(getNotificationTypes, sendNotification, replyNotification, getNotificationReplies, notificationModel, notificationList, uploadNotificationAttachment);
    }
}

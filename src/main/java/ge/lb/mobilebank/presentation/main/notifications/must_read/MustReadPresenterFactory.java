/*
 * Offers a static create method that builds a MustReadNotificationPresenter from a mark-as-read
 * use case and a NotificationModel.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read;

import app.notification.usecase.MarkNotificationsAsRead;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

public final class MustReadPresenterFactory implements Factory<MustReadNotificationPresenter> {
    @Override
    public MustReadNotificationPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Passes both arguments to the constructor in the same order and without checks, and injects
     * no runtime provider.
     */
    public static MustReadNotificationPresenter create(MarkNotificationsAsRead markNotificationsAsRead, NotificationModel notificationModel) {
        return new MustReadNotificationPresenter(markNotificationsAsRead, notificationModel);
    }
}

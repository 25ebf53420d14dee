/*
 * Reads a single NotificationModel from a Bundle with NotificationExtras.getNotification and
 * supplies it as a Factory<NotificationModel>.
 */
package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import javax.inject.Provider;

public final class SendNotificationModelFactory implements Factory<NotificationModel> {
    private final NotificationExtras extras;
    /**
     * Resolved on every get(), so the model is read from whatever Bundle this provider yields at
     * that moment.
     */
    private final Provider<Bundle> bundleProvider;

    public SendNotificationModelFactory(NotificationExtras notificationExtras, Provider<Bundle> bundleProvider) {
        this.extras = notificationExtras;
        this.bundleProvider = bundleProvider;
    }

    public static SendNotificationModelFactory create(NotificationExtras notificationExtras, Provider<Bundle> bundleProvider) {
        return new SendNotificationModelFactory(notificationExtras, bundleProvider);
    }

    /**
     * Returned without Preconditions.checkNotNullFromProvides, so getNotification's result, null included, reaches the presenter.
     */
    public static NotificationModel provideModel(NotificationExtras notificationExtras, Bundle bundle) {
        return notificationExtras.getNotification(bundle);
    }

    @Override
    public NotificationModel get() {
        // Pairs with SendNotificationListFactory: both read from a Bundle through the same
        // NotificationExtras type, one yielding a single model and the other a list.
        return provideModel(this.extras, this.bundleProvider.get());
    }
}

package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import h.a.a;

/**
 * Provides the single notification from the send Bundle, alongside the list from the same Bundle.
 */
public final class SendNotificationModelFactory implements c_2<NotificationModel> {
    private final NotificationExtras extras;
    private final a<Bundle> bundleProvider;

    public SendNotificationModelFactory(NotificationExtras notificationExtras, a<Bundle> bundleProvider) {
        this.extras = notificationExtras;
        this.bundleProvider = bundleProvider;
    }

    public static SendNotificationModelFactory create(NotificationExtras notificationExtras, a<Bundle> bundleProvider) {
        return new SendNotificationModelFactory(notificationExtras, bundleProvider);
    }

    /**
     * Returned without e_2.e, so getNotification's result, null included, reaches the presenter.
     */
    public static NotificationModel provideModel(NotificationExtras notificationExtras, Bundle bundle) {
        return notificationExtras.getNotification(bundle);
    }

    @Override
    public NotificationModel get() {
        return provideModel(this.extras, this.bundleProvider.get());
    }
}

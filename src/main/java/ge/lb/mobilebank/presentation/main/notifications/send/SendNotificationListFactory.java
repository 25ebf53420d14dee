package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import h.a.a;

import java.util.ArrayList;

/**
 * Provides the notification list from the send Bundle; whatever getNotificationList returns, null
 * included, reaches the presenter.
 */
public final class SendNotificationListFactory implements c_2<ArrayList<NotificationModel>> {
    private final NotificationExtras extras;
    private final a<Bundle> bundleProvider;

    public SendNotificationListFactory(NotificationExtras notificationExtras, a<Bundle> bundleProvider) {
        this.extras = notificationExtras;
        this.bundleProvider = bundleProvider;
    }

    public static SendNotificationListFactory create(NotificationExtras notificationExtras, a<Bundle> bundleProvider) {
        return new SendNotificationListFactory(notificationExtras, bundleProvider);
    }

    /**
     * The list is returned directly without e_2.e, so the presenter receives getNotificationList's
     * result as it is.
     */
    public static ArrayList<NotificationModel> provideList(NotificationExtras notificationExtras, Bundle bundle) {
        return notificationExtras.getNotificationList(bundle);
    }

    @Override
    public ArrayList<NotificationModel> get() {
        return provideList(this.extras, this.bundleProvider.get());
    }
}

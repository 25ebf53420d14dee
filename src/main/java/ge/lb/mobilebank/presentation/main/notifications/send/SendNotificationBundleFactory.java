package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Reads the extras Bundle from the send activity; both the list and model factories read from it.
 */
public final class SendNotificationBundleFactory implements c_2<Bundle> {
    private final NotificationExtras extras;
    private final a<SendNotificationActivity> activityProvider;

    public SendNotificationBundleFactory(NotificationExtras notificationExtras, a<SendNotificationActivity> activityProvider) {
        this.extras = notificationExtras;
        this.activityProvider = activityProvider;
    }

    public static SendNotificationBundleFactory create(NotificationExtras notificationExtras, a<SendNotificationActivity> activityProvider) {
        return new SendNotificationBundleFactory(notificationExtras, activityProvider);
    }

    /**
     * Unlike the must-read and conversations Bundle providers, this result skips e_2.e, so
     * getExtras' result is returned directly.
     */
    public static Bundle provideBundle(NotificationExtras notificationExtras, SendNotificationActivity sendNotificationActivity) {
        return notificationExtras.getExtras(sendNotificationActivity);
    }

    @Override
    public Bundle get() {
        return provideBundle(this.extras, this.activityProvider.get());
    }
}

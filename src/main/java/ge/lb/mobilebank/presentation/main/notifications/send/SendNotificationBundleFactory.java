/*
 * Supplies the extras Bundle of a SendNotificationActivity by fetching the activity from its
 * provider and asking NotificationExtras for its extras. The list and model providers in this
 * package read from a Bundle.
 */
package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNotificationBundleFactory implements Factory<Bundle> {
    /**
     * One NotificationExtras instance is reused by every call, and only the activity is fetched
     * each time.
     */
    private final NotificationExtras extras;
    private final Provider<SendNotificationActivity> activityProvider;

    public SendNotificationBundleFactory(NotificationExtras notificationExtras, Provider<SendNotificationActivity> activityProvider) {
        this.extras = notificationExtras;
        this.activityProvider = activityProvider;
    }

    public static SendNotificationBundleFactory create(NotificationExtras notificationExtras, Provider<SendNotificationActivity> activityProvider) {
        return new SendNotificationBundleFactory(notificationExtras, activityProvider);
    }

    /**
     * Unlike the must-read and conversations Bundle providers, this result skips Preconditions.checkNotNullFromProvides, so
     * getExtras' result is returned directly.
     */
    public static Bundle provideBundle(NotificationExtras notificationExtras, SendNotificationActivity sendNotificationActivity) {
        return notificationExtras.getExtras(sendNotificationActivity);
    }

    @Override
    public Bundle get() {
        // Each call resolves the activity again before reading its extras.
        return provideBundle(this.extras, this.activityProvider.get());
    }
}

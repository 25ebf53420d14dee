/*
 * Supplies the Intent for the notification details screen: get() fetches a
 * NotificationDetailsActivity from its provider and asks NotificationDetailsModule to create an
 * Intent for it. The flag and text providers in this package take an Intent as their input.
 */
package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailsIntentFactory implements Factory<Intent> {
    private final NotificationDetailsModule module;
    private final Provider<NotificationDetailsActivity> activityProvider;

    public NotificationDetailsIntentFactory(NotificationDetailsModule notificationDetailsModule, Provider<NotificationDetailsActivity> activityProvider) {
        this.module = notificationDetailsModule;
        this.activityProvider = activityProvider;
    }

    public static NotificationDetailsIntentFactory create(NotificationDetailsModule notificationDetailsModule, Provider<NotificationDetailsActivity> activityProvider) {
        return new NotificationDetailsIntentFactory(notificationDetailsModule, activityProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so this provider's contract is
     * decided there and not by the module.
     */
    public static Intent provideIntent(NotificationDetailsModule notificationDetailsModule, NotificationDetailsActivity notificationDetailsActivity) {
        // If createIntent returns null, a NullPointerException is thrown here, so anything
        // injected with this Intent never sees null.
        return Preconditions.checkNotNullFromProvides(notificationDetailsModule.createIntent(notificationDetailsActivity));
    }

    @Override
    public Intent get() {
        return provideIntent(this.module, this.activityProvider.get());
    }
}

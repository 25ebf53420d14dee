/*
 * Reads a boolean from an Intent through NotificationDetailsModule.isFlagSet and exposes it as a
 * Factory<Boolean>.
 */
package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailsFlagFactory implements Factory<Boolean> {
    private final NotificationDetailsModule module;
    private final Provider<Intent> intentProvider;

    public NotificationDetailsFlagFactory(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        this.module = notificationDetailsModule;
        this.intentProvider = intentProvider;
    }

    public static NotificationDetailsFlagFactory create(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        return new NotificationDetailsFlagFactory(notificationDetailsModule, intentProvider);
    }

    /**
     * Returns isFlagSet's answer for this intent unchanged.
     */
    public static boolean hasFlag(NotificationDetailsModule notificationDetailsModule, Intent intent) {
        return notificationDetailsModule.isFlagSet(intent);
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf boxes the primitive by returning one of the two shared Boolean constants
        // rather than a new object.
        return Boolean.valueOf(hasFlag(this.module, this.intentProvider.get()));
    }
}

/*
 * Reads a second boolean from an Intent, this one through
 * NotificationDetailsModule.isOtherFlagSet, and supplies it as a Factory<Boolean>.
 */
package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailsOtherFlagFactory implements Factory<Boolean> {
    /**
     * The same module instance serves every call, and only the Intent is fetched on each get().
     */
    private final NotificationDetailsModule module;
    private final Provider<Intent> intentProvider;

    public NotificationDetailsOtherFlagFactory(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        this.module = notificationDetailsModule;
        this.intentProvider = intentProvider;
    }

    public static NotificationDetailsOtherFlagFactory create(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        return new NotificationDetailsOtherFlagFactory(notificationDetailsModule, intentProvider);
    }

    /**
     * Differs from the flag provider only in calling isOtherFlagSet, so the two booleans read from
     * one Intent can differ.
     */
    public static boolean hasOtherFlag(NotificationDetailsModule notificationDetailsModule, Intent intent) {
        return notificationDetailsModule.isOtherFlagSet(intent);
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(hasOtherFlag(this.module, this.intentProvider.get()));
    }
}

package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the Intent taken from the details activity through the module; the flag and text
 * factories read from this Intent.
 */
public final class NotificationDetailsIntentFactory implements c_2<Intent> {
    private final NotificationDetailsModule module;
    private final a<NotificationDetailsActivity> activityProvider;

    public NotificationDetailsIntentFactory(NotificationDetailsModule notificationDetailsModule, a<NotificationDetailsActivity> activityProvider) {
        this.module = notificationDetailsModule;
        this.activityProvider = activityProvider;
    }

    public static NotificationDetailsIntentFactory create(NotificationDetailsModule notificationDetailsModule, a<NotificationDetailsActivity> activityProvider) {
        return new NotificationDetailsIntentFactory(notificationDetailsModule, activityProvider);
    }

    /**
     * The module's result goes through e_2.e before it is returned, so this provider's contract is
     * decided there and not by the module.
     */
    public static Intent provideIntent(NotificationDetailsModule notificationDetailsModule, NotificationDetailsActivity notificationDetailsActivity) {
        return e_2.e(notificationDetailsModule.createIntent(notificationDetailsActivity));
    }

    @Override
    public Intent get() {
        return provideIntent(this.module, this.activityProvider.get());
    }
}

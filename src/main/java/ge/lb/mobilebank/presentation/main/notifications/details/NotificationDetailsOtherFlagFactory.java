package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import e.b.c_2;

import h.a.a;

/**
 * Second boolean from the same Intent; two providers of Boolean need distinct bindings so the two
 * flags do not collide.
 */
public final class NotificationDetailsOtherFlagFactory implements c_2<Boolean> {
    private final NotificationDetailsModule module;
    private final a<Intent> intentProvider;

    public NotificationDetailsOtherFlagFactory(NotificationDetailsModule notificationDetailsModule, a<Intent> intentProvider) {
        this.module = notificationDetailsModule;
        this.intentProvider = intentProvider;
    }

    public static NotificationDetailsOtherFlagFactory create(NotificationDetailsModule notificationDetailsModule, a<Intent> intentProvider) {
        return new NotificationDetailsOtherFlagFactory(notificationDetailsModule, intentProvider);
    }

    /**
     * Reads isOtherFlagSet, not isFlagSet; swapping the two would give the presenter its flag
     * arguments in the wrong order.
     */
    public static boolean hasOtherFlag(NotificationDetailsModule notificationDetailsModule, Intent intent) {
        return notificationDetailsModule.isOtherFlagSet(intent);
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(hasOtherFlag(this.module, this.intentProvider.get()));
    }
}

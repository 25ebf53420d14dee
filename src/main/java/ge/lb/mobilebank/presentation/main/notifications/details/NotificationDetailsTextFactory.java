package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the text read from the Intent; the state factory takes a String provider, which this
 * factory can fill.
 */
public final class NotificationDetailsTextFactory implements c_2<String> {
    private final NotificationDetailsModule module;
    private final a<Intent> intentProvider;

    public NotificationDetailsTextFactory(NotificationDetailsModule notificationDetailsModule, a<Intent> intentProvider) {
        this.module = notificationDetailsModule;
        this.intentProvider = intentProvider;
    }

    public static NotificationDetailsTextFactory create(NotificationDetailsModule notificationDetailsModule, a<Intent> intentProvider) {
        return new NotificationDetailsTextFactory(notificationDetailsModule, intentProvider);
    }

    /**
     * The module's text goes through e_2.e, as the Intent and Bundle providers do, before reaching
     * the presenter.
     */
    public static String provideText(NotificationDetailsModule notificationDetailsModule, Intent intent) {
        return e_2.e(notificationDetailsModule.getText(intent));
    }

    @Override
    public String get() {
        return provideText(this.module, this.intentProvider.get());
    }
}

/*
 * Extracts a String from the details Intent with NotificationDetailsModule.getText and supplies it
 * as a Factory<String>.
 */
package ge.lb.mobilebank.presentation.main.notifications.details;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailsTextFactory implements Factory<String> {
    /**
     * Fixed at construction, so only the Intent varies between calls.
     */
    private final NotificationDetailsModule module;
    private final Provider<Intent> intentProvider;

    public NotificationDetailsTextFactory(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        this.module = notificationDetailsModule;
        this.intentProvider = intentProvider;
    }

    public static NotificationDetailsTextFactory create(NotificationDetailsModule notificationDetailsModule, Provider<Intent> intentProvider) {
        return new NotificationDetailsTextFactory(notificationDetailsModule, intentProvider);
    }

    /**
     * The module's text goes through Preconditions.checkNotNullFromProvides, as the Intent and Bundle providers do, before reaching
     * the presenter.
     */
    public static String provideText(NotificationDetailsModule notificationDetailsModule, Intent intent) {
        // A null from getText becomes a NullPointerException at this point, which keeps a null
        // String out of anything injected with it.
        return Preconditions.checkNotNullFromProvides(notificationDetailsModule.getText(intent));
    }

    @Override
    public String get() {
        // Each call fetches the Intent from intentProvider again before reading the text.
        return provideText(this.module, this.intentProvider.get());
    }
}

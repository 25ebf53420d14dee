/*
 * Turns a Bundle into a boxed int by asking ConversationsArguments for the conversations type
 * stored in it.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPositionFactory implements Factory<Integer> {
    private final ConversationsArguments arguments;
    private final Provider<Bundle> bundleProvider;

    public NotificationsPositionFactory(ConversationsArguments conversationsArguments, Provider<Bundle> bundleProvider) {
        this.arguments = conversationsArguments;
        this.bundleProvider = bundleProvider;
    }

    public static NotificationsPositionFactory create(ConversationsArguments conversationsArguments, Provider<Bundle> bundleProvider) {
        return new NotificationsPositionFactory(conversationsArguments, bundleProvider);
    }

    /**
     * The value is whatever getConversationsType returns for the bundle, and no range check is
     * made here.
     */
    public static int providePosition(ConversationsArguments conversationsArguments, Bundle bundle) {
        return conversationsArguments.getConversationsType(bundle);
    }

    @Override
    public Integer get() {
        // Integer.valueOf boxes the int to meet the Factory<Integer> contract. Small values such
        // as 0 or 1 come from the shared Integer cache.
        return Integer.valueOf(providePosition(this.arguments, this.bundleProvider.get()));
    }
}

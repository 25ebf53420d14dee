/*
 * Supplies a fragment's argument Bundle: get() fetches a ConversationsFragment from its provider
 * and asks the ConversationsArguments module for that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsBundleFactory implements Factory<Bundle> {
    /**
     * Held directly rather than through a provider, so every get() call uses the same
     * ConversationsArguments instance.
     */
    private final ConversationsArguments arguments;
    private final Provider<ConversationsFragment> fragmentProvider;

    public NotificationsBundleFactory(ConversationsArguments conversationsArguments, Provider<ConversationsFragment> fragmentProvider) {
        this.arguments = conversationsArguments;
        this.fragmentProvider = fragmentProvider;
    }

    public static NotificationsBundleFactory create(ConversationsArguments conversationsArguments, Provider<ConversationsFragment> fragmentProvider) {
        return new NotificationsBundleFactory(conversationsArguments, fragmentProvider);
    }

    /**
     * The fragment arguments go through Preconditions.checkNotNullFromProvides before they are returned.
     */
    public static Bundle provideBundle(ConversationsArguments conversationsArguments, ConversationsFragment conversationsFragment) {
        // A null result ends here as a NullPointerException, so whatever consumes this Bundle is
        // never handed null from this provider.
        return Preconditions.checkNotNullFromProvides(conversationsArguments.getFragmentArguments(conversationsFragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.arguments, this.fragmentProvider.get());
    }
}

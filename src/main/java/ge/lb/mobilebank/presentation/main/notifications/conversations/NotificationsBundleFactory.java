package ge.lb.mobilebank.presentation.main.notifications.conversations;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Reads the arguments Bundle of ConversationsFragment; the position factory reads from it.
 */
public final class NotificationsBundleFactory implements c_2<Bundle> {
    private final ConversationsArguments arguments;
    private final a<ConversationsFragment> fragmentProvider;

    public NotificationsBundleFactory(ConversationsArguments conversationsArguments, a<ConversationsFragment> fragmentProvider) {
        this.arguments = conversationsArguments;
        this.fragmentProvider = fragmentProvider;
    }

    public static NotificationsBundleFactory create(ConversationsArguments conversationsArguments, a<ConversationsFragment> fragmentProvider) {
        return new NotificationsBundleFactory(conversationsArguments, fragmentProvider);
    }

    /**
     * The fragment arguments go through e_2.e before they are returned.
     */
    public static Bundle provideBundle(ConversationsArguments conversationsArguments, ConversationsFragment conversationsFragment) {
        return e_2.e(conversationsArguments.getFragmentArguments(conversationsFragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.arguments, this.fragmentProvider.get());
    }
}

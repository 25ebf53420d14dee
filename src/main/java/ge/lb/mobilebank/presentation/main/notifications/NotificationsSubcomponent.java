/*
 * Declares an Android injector for ConversationsFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.notifications;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.notifications.conversations.ConversationsFragment;

public interface NotificationsSubcomponent extends AndroidInjector<ConversationsFragment> {
    interface Builder extends AndroidInjector.Factory<ConversationsFragment> {
    }
}

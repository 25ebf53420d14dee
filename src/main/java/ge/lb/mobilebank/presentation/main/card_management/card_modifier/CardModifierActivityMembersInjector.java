/*
 * Hands a CardModifierActivity its fragment dispatcher through the static injectDispatcher method,
 * while the instance injectMembers path throws.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class CardModifierActivityMembersInjector implements MembersInjector<CardModifierActivity> {
    @Override
    public void injectMembers(CardModifierActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectDispatcher(CardModifierActivity instance, DispatchingAndroidInjector<Object> dispatcher) {
        // This is a direct field write, so fragmentInjector must stay visible to this package and
        // cannot be private.
        instance.fragmentInjector = dispatcher;
    }
}

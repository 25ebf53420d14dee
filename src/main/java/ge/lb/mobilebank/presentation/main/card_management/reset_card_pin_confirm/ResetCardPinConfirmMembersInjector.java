/*
 * Hands a ResetCardPinConfirmActivity its fragment dispatcher through the static injectDispatcher
 * method, while the instance injectMembers path throws.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ResetCardPinConfirmMembersInjector implements MembersInjector<ResetCardPinConfirmActivity> {
    @Override
    public void injectMembers(ResetCardPinConfirmActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    public static void injectDispatcher(ResetCardPinConfirmActivity instance, DispatchingAndroidInjector<Object> dispatcher) {
        // This is a direct field assignment, so fragmentInjector must remain accessible from this
        // package, which rules out making it private.
        instance.fragmentInjector = dispatcher;
    }
}

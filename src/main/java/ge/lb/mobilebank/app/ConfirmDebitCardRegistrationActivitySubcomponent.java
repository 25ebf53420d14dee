/*
 * Dagger injector that fills ConfirmDebitCardRegistrationActivity's injected members, created
 * through a nested Builder acting as the AndroidInjector factory for that activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity;

public interface ConfirmDebitCardRegistrationActivitySubcomponent extends
        AndroidInjector<ConfirmDebitCardRegistrationActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmDebitCardRegistrationActivity> {
    }
}

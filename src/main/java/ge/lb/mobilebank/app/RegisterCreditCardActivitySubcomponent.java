/*
 * Dagger injector for RegisterCreditCardActivity, created through a nested Builder acting as the
 * AndroidInjector factory for the activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardActivity;

public interface RegisterCreditCardActivitySubcomponent extends
        AndroidInjector<RegisterCreditCardActivity> {
    interface Builder extends AndroidInjector.Factory<RegisterCreditCardActivity> {
    }
}

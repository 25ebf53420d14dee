/*
 * Dagger injector for CreditCardLimitActivity, created through a nested Builder that acts as the
 * AndroidInjector factory for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardLimitActivity;

public interface CreditCardLimitActivitySubcomponent extends
        AndroidInjector<CreditCardLimitActivity> {
    interface Builder extends AndroidInjector.Factory<CreditCardLimitActivity> {
    }
}

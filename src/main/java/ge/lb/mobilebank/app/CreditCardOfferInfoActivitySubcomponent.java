/*
 * Dagger injector type for CreditCardOfferInfoActivity, whose nested Builder is the
 * AndroidInjector factory that creates injector instances for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoActivity;

public interface CreditCardOfferInfoActivitySubcomponent extends
        AndroidInjector<CreditCardOfferInfoActivity> {
    interface Builder extends AndroidInjector.Factory<CreditCardOfferInfoActivity> {
    }
}

/*
 * Dagger injector type for CreditCardAgreementActivity, whose nested Builder is the
 * AndroidInjector factory producing injectors for the activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementActivity;

public interface CreditCardAgreementActivitySubcomponent extends
        AndroidInjector<CreditCardAgreementActivity> {
    interface Builder extends AndroidInjector.Factory<CreditCardAgreementActivity> {
    }
}

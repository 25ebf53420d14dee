/*
 * Dagger injector that fills CreditInfoAgreementActivity's injected members, created through a
 * nested Builder serving as the AndroidInjector factory for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity;

public interface CreditInfoAgreementActivitySubcomponent extends
        AndroidInjector<CreditInfoAgreementActivity> {
    interface Builder extends AndroidInjector.Factory<CreditInfoAgreementActivity> {
    }
}

/*
 * Dagger injector type for CreditInfoRegisterAgreementActivity, whose nested Builder is the
 * AndroidInjector factory used to create injector instances that fill the activity's injected
 * members.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity;

public interface CreditInfoRegisterAgreementActivitySubcomponent extends
        AndroidInjector<CreditInfoRegisterAgreementActivity> {
    interface Builder extends AndroidInjector.Factory<CreditInfoRegisterAgreementActivity> {
    }
}

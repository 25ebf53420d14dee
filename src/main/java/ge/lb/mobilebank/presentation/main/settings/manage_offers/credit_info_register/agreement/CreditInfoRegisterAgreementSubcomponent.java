/*
 * Declares a dagger-android injector for `PinCodeFragment`, whose nested `Builder` is the
 * `AndroidInjector.Factory` that creates it per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface CreditInfoRegisterAgreementSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
    }

}

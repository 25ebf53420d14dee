package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.confirmation.ConfirmationFragment;

/**
 * Injection target is ConfirmationFragment, shared with the other agreement subcomponent.
 */
public interface CreditInfoRegisterAgreementSubcomponent extends AndroidInjector<ConfirmationFragment> {
    interface Builder extends AndroidInjector.Factory<ConfirmationFragment> {
    }

}

/*
 * Declares the Dagger Android injector for PinCodeFragment, together with a nested factory
 * interface that creates it.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmLoanActivitySubcomponent extends AndroidInjector<PinCodeFragment> {


    interface ConfirmLoanActivitySubcomponentBuilder extends AndroidInjector.Factory<PinCodeFragment> {

    }

}

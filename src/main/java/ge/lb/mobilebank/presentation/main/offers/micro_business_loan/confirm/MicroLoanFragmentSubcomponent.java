/*
 * Declares an AndroidInjector for PinCodeFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment;

public interface MicroLoanFragmentSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
    }
}

/*
 * Declares a Dagger Android injector for PinCodeFragment from the authorization easy methods
 * package, with its factory.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface GPayServiceSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {}
}

/*
 * Declares the Dagger Android injector for PinCodeFragment, whose nested Builder serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface MonitorEasyMethodsSubcomponent extends AndroidInjector<PinCodeFragment> {
  public interface Builder extends AndroidInjector.Factory<PinCodeFragment> {}
}

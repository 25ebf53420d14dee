/*
 * Declares a dagger-android injector for PinCodeFragment, with a nested factory type that creates
 * its instances.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmPenaltiesSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
    }
}

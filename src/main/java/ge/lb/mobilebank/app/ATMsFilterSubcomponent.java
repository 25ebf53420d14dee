/*
 * Declares the injector for ATMsFilterActivity; its nested Builder is the factory type that
 * creates it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.atm.filter.ATMsFilterActivity;

public interface ATMsFilterSubcomponent extends AndroidInjector<ATMsFilterActivity> {

    interface Builder extends AndroidInjector.Factory<ATMsFilterActivity> {}
}

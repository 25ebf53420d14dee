/*
 * Declares the injector for PayUtilityActivity; its nested Builder is the factory type that
 * creates it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity;

public interface PayUtilitySubcomponent extends AndroidInjector<PayUtilityActivity> {

    interface Builder extends AndroidInjector.Factory<PayUtilityActivity> {}
}

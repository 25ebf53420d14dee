/*
 * Declares the injector for TopupActivity; its nested Builder is the factory type creating it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.topup.TopupActivity;

public interface TopupSubcomponent extends AndroidInjector<TopupActivity> {

    interface Builder extends AndroidInjector.Factory<TopupActivity> {}
}

/*
 * Declares the injector for TopupConfirmActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity;

public interface TopupConfirmSubcomponent extends AndroidInjector<TopupConfirmActivity> {

    interface Builder extends AndroidInjector.Factory<TopupConfirmActivity> {}
}

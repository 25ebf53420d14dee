/*
 * Dagger injector for CheckRSActivity, created through a nested Builder that is its
 * AndroidInjector factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.CheckRSActivity;

public interface CheckRSActivitySubcomponent extends
        AndroidInjector<CheckRSActivity> {
    interface Builder extends AndroidInjector.Factory<CheckRSActivity> {
    }
}

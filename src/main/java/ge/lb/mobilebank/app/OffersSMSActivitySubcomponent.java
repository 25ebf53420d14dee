/*
 * Dagger injector for OffersSMSActivity, created through a nested Builder that serves as its
 * AndroidInjector factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.sms.OffersSMSActivity;

public interface OffersSMSActivitySubcomponent extends
        AndroidInjector<OffersSMSActivity> {
    interface Builder extends AndroidInjector.Factory<OffersSMSActivity> {
    }
}

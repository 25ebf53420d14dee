/*
 * Dagger injector for IbanShareActivity, created through a nested Builder that acts as the
 * AndroidInjector factory for the activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity;

public interface IbanShareActivitySubcomponent extends
        AndroidInjector<IbanShareActivity> {
    interface Builder extends AndroidInjector.Factory<IbanShareActivity> {
    }
}

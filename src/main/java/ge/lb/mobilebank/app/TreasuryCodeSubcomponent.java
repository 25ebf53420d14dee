/*
 * Declares the injector for TreasuryCodeActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodeActivity;

public interface TreasuryCodeSubcomponent extends AndroidInjector<TreasuryCodeActivity> {

    interface Builder extends AndroidInjector.Factory<TreasuryCodeActivity> {}
}

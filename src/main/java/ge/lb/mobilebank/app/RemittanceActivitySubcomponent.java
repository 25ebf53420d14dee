/*
 * Dagger injector type for RemittanceActivity, whose nested Builder is the AndroidInjector factory
 * that creates its injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity;

public interface RemittanceActivitySubcomponent extends
        AndroidInjector<RemittanceActivity> {
    interface Builder extends AndroidInjector.Factory<RemittanceActivity> {
    }
}

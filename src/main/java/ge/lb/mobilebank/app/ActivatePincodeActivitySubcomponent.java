/*
 * Dagger injector for ActivatePincodeActivity, created through a nested Builder that is the
 * AndroidInjector factory for the activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.activate_pincode.ActivatePincodeActivity;

public interface ActivatePincodeActivitySubcomponent extends
        AndroidInjector<ActivatePincodeActivity> {
    interface Builder extends AndroidInjector.Factory<ActivatePincodeActivity> {
    }
}

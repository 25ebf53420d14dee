/*
 * Dagger injector type for SucceedRegistrationActivity, whose nested Builder is the
 * AndroidInjector factory that creates injectors for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationActivity;

public interface SucceedRegistrationActivitySubcomponent extends
        AndroidInjector<SucceedRegistrationActivity> {
    interface Builder extends AndroidInjector.Factory<SucceedRegistrationActivity> {
    }
}

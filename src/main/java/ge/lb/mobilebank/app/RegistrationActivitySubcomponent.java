/*
 * Dagger injector for RegistrationActivity, with a nested Builder that serves as its
 * AndroidInjector factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.RegistrationActivity;

public interface RegistrationActivitySubcomponent extends
        AndroidInjector<RegistrationActivity> {
    interface Builder extends AndroidInjector.Factory<RegistrationActivity> {
    }
}

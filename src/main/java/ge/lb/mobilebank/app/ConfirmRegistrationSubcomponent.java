/*
 * Declares the injector for ConfirmRegistrationActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivity;

public interface ConfirmRegistrationSubcomponent extends AndroidInjector<ConfirmRegistrationActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmRegistrationActivity> {}
}

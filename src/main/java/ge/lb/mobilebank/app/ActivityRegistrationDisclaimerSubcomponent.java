/*
 * Dagger injector type for ActivityRegistrationDisclaimer, whose nested Builder is the
 * AndroidInjector factory producing injectors for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.disclaimer.ActivityRegistrationDisclaimer;

public interface ActivityRegistrationDisclaimerSubcomponent extends
        AndroidInjector<ActivityRegistrationDisclaimer> {
    interface Builder extends AndroidInjector.Factory<ActivityRegistrationDisclaimer> {
    }
}

/*
 * Dagger injector type for GuestLoginActivity, whose nested Builder is the AndroidInjector factory
 * that produces injectors for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivity;

public interface GuestLoginActivitySubcomponent extends
        AndroidInjector<GuestLoginActivity> {
    interface Builder extends AndroidInjector.Factory<GuestLoginActivity> {
    }
}

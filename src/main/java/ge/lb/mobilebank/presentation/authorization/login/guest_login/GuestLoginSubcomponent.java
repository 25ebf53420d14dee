/*
 * Declares the AndroidInjector for GuestLoginFragment, along with a Factory that creates one
 * injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;

public interface GuestLoginSubcomponent extends AndroidInjector<GuestLoginFragment> {

    interface Factory extends AndroidInjector.Factory<GuestLoginFragment> {
    }
}

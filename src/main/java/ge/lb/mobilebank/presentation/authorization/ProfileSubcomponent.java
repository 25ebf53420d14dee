/*
 * Declares the AndroidInjector for UserLoginFragment, along with a Factory that creates one
 * injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.authorization;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;

public interface ProfileSubcomponent extends AndroidInjector<UserLoginFragment> {
    interface Factory extends AndroidInjector.Factory<UserLoginFragment> {
    }
}

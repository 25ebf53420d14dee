/*
 * Dagger-Android injector that fills the injected members of a TwoFactorAuthActivity, created per
 * instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity;

public interface TwoFactorAuthActivitySubcomponent
    extends AndroidInjector<TwoFactorAuthActivity> {
  interface Factory extends AndroidInjector.Factory<TwoFactorAuthActivity> {
  }
}

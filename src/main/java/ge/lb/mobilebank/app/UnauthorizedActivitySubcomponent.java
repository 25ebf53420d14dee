/*
 * Dagger-Android injector that fills the injected members of an UnauthorizedActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;

public interface UnauthorizedActivitySubcomponent extends AndroidInjector<UnauthorizedActivity> {
  interface Factory extends AndroidInjector.Factory<UnauthorizedActivity> {
  }
}

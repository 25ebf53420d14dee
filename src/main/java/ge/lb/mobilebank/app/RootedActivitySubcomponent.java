/*
 * Dagger-Android injector that fills the injected members of a RootedActivity, built by its
 * Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.rooted.RootedActivity;

public interface RootedActivitySubcomponent extends AndroidInjector<RootedActivity> {
  interface Factory extends AndroidInjector.Factory<RootedActivity> {
  }
}

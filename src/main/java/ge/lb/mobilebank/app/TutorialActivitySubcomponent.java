/*
 * Dagger-Android injector that fills the injected members of a TutorialActivity, created by its
 * Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.tutorial.TutorialActivity;

public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
  interface Factory extends AndroidInjector.Factory<TutorialActivity> {
  }
}

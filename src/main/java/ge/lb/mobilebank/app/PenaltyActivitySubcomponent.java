/*
 * Dagger-Android injector that fills the injected members of a PenaltyActivity, created by its
 * Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity;

public interface PenaltyActivitySubcomponent extends AndroidInjector<PenaltyActivity> {
  interface Factory extends AndroidInjector.Factory<PenaltyActivity> {
  }
}

package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.RalriVelActivity;

/**
 * Dagger-Android injector that fills the injected members of a RalriVelActivity.
 */
public interface RalriVelActivitySubcomponent extends AndroidInjector<RalriVelActivity> {
  interface Factory extends AndroidInjector.Factory<RalriVelActivity> {
  }
}

package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity;

/**
 * Dagger-Android injector that fills the injected members of a RalriVelRequestDetailsActivity.
 */
public interface RalriVelRequestDetailsActivitySubcomponent
    extends AndroidInjector<RalriVelRequestDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<RalriVelRequestDetailsActivity> {
  }
}

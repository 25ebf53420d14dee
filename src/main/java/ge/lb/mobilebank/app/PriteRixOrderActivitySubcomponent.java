package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderActivity;

/**
 * Dagger-Android injector that fills the injected members of a PriteRixOrderActivity.
 */
public interface PriteRixOrderActivitySubcomponent
    extends AndroidInjector<PriteRixOrderActivity> {
  interface Factory extends AndroidInjector.Factory<PriteRixOrderActivity> {
  }
}

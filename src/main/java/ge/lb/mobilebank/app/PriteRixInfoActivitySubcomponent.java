package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity;

/**
 * Dagger-Android injector that fills the injected members of a PriteRixInfoActivity.
 */
public interface PriteRixInfoActivitySubcomponent
    extends AndroidInjector<PriteRixInfoActivity> {
  interface Factory extends AndroidInjector.Factory<PriteRixInfoActivity> {
  }
}

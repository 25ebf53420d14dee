package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsActivity;

/**
 * Dagger-Android injector that fills the injected members of a PriteRixProductsActivity.
 */
public interface PriteRixProductsActivitySubcomponent
    extends AndroidInjector<PriteRixProductsActivity> {
  interface Factory extends AndroidInjector.Factory<PriteRixProductsActivity> {
  }
}

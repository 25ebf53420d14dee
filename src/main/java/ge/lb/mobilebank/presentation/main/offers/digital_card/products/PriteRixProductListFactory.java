/*
 * Supplies the list of product items for the products screen by having the PriteRixProductsExtras
 * module read it from a provided Bundle. PriteRixProductsBundleFactory uses the same module type
 * to produce a Bundle from the products activity. PriteRixProductListPresenterFactory consumes a
 * list of this type.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

public final class PriteRixProductListFactory implements Factory<List<PriteRixProductsViewItem>> {
  private final PriteRixProductsExtras module;

  private final Provider<Bundle> bundleProvider;

  public PriteRixProductListFactory(PriteRixProductsExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PriteRixProductListFactory create(PriteRixProductsExtras module,
      Provider<Bundle> bundleProvider) {
    return new PriteRixProductListFactory(module, bundleProvider);
  }

  public static List<PriteRixProductsViewItem> provideProductList(
      PriteRixProductsExtras module, Bundle bundle) {
    // The product list is read from the Bundle and passes through dagger.internal.Preconditions.checkNotNullFromProvides before return; an
    // empty list goes through unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getProducts(bundle));
  }

  @Override
  public List<PriteRixProductsViewItem> get() {
    // Each call fetches the Bundle and asks the module again; whether the same list object comes
    // back depends on the module.
    return provideProductList(module, bundleProvider.get());
  }
}

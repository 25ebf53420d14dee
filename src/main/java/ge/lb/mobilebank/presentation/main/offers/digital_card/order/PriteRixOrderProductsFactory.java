/*
 * Supplies the single product item for the order screen by having the PriteRixExtrasReader module
 * read it from a provided Bundle. PriteRixOrderBundleFactory uses the same module type to produce
 * a Bundle from the order activity. When the two are wired together, they form a chain from
 * activity extras to product item.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem;

import javax.inject.Provider;

public final class PriteRixOrderProductsFactory implements Factory<PriteRixProductsViewItem> {
  private final PriteRixExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public PriteRixOrderProductsFactory(PriteRixExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PriteRixOrderProductsFactory create(PriteRixExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new PriteRixOrderProductsFactory(module, bundleProvider);
  }

  public static PriteRixProductsViewItem provideProducts(PriteRixExtrasReader module,
      Bundle bundle) {
    // The single selected product is read from the Bundle by the module and passes through
    // dagger.internal.Preconditions.checkNotNullFromProvides before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getProduct(bundle));
  }

  @Override
  public PriteRixProductsViewItem get() {
    // The Bundle is obtained anew on each call and the product is read again each time; nothing is
    // memoized here.
    return provideProducts(module, bundleProvider.get());
  }
}

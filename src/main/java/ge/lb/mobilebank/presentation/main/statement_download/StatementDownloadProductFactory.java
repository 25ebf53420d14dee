/*
 * Supplies a ProductModel read by StatementDownloadArguments.getProduct from the Bundle the
 * provider returns; the Bundle is fetched again on each get().
 */
package ge.lb.mobilebank.presentation.main.statement_download;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.ProductModel;

/**
 * Factory for {@link ProductModel}.
 */
public final class StatementDownloadProductFactory implements Factory<ProductModel> {
  private final StatementDownloadArguments module;

  private final Provider<Bundle> bundleProvider;

  public StatementDownloadProductFactory(StatementDownloadArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ProductModel get() {
    return provideProduct(module, bundleProvider.get());
  }

  public static StatementDownloadProductFactory create(StatementDownloadArguments module,
      Provider<Bundle> bundleProvider) {
    return new StatementDownloadProductFactory(module, bundleProvider);
  }

  public static ProductModel provideProduct(StatementDownloadArguments module, Bundle bundle) {
    // The result is returned without a null check, so a null from getProduct passes through to
    // whoever requests ProductModel.
    return module.getProduct(bundle);
  }
}

/*
 * Supplies the ProductModel to be renamed: get() pulls the Bundle from bundleProvider and
 * provideProduct reads the product from it through RenameProductArgs.
 */
package ge.lb.mobilebank.presentation.main.rename_product;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.ProductModel;

import javax.inject.Provider;

public final class RenameProductModelFactory implements Factory<ProductModel> {
  private final RenameProductArgs module;

  private final Provider<Bundle> bundleProvider;

  public RenameProductModelFactory(RenameProductArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RenameProductModelFactory create(RenameProductArgs module,
      Provider<Bundle> bundleProvider) {
    return new RenameProductModelFactory(module, bundleProvider);
  }

  public static ProductModel provideProduct(RenameProductArgs instance, Bundle bundle) {
    // The product is required: if getProduct returns null, checkNotNullFromProvides throws a
    // NullPointerException, so RenameProductPresenterFactory never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.getProduct(bundle));
  }

  @Override
  public ProductModel get() {
    return provideProduct(module, bundleProvider.get());
  }
}

/*
 * Extracts the ProductModel that ProductArguments.getProduct reads from a Bundle, and fails with
 * NullPointerException when the result is null.
 */
package ge.lb.mobilebank.presentation.main.product.presenter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.ProductModel;

public final class ProductModelFactory implements Factory<ProductModel> {
    private final ProductArguments module;

    /**
     * Resolved per get(), so every ProductModel comes from the Bundle the provider returns at that
     * moment; nothing is cached.
     */
    private final javax.inject.Provider<Bundle> bundleProvider;

    public ProductModelFactory(ProductArguments module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ProductModelFactory create(ProductArguments module, javax.inject.Provider<Bundle> bundleProvider) {
        return new ProductModelFactory(module, bundleProvider);
    }

    public static ProductModel provideProductModel(ProductArguments module, Bundle bundle) {
        ProductModel productModel = module.getProduct(bundle);
        // A Bundle without a product throws here, so get() returns either a non-null ProductModel
        // or an exception.
        return Preconditions.checkNotNullFromProvides(productModel);
    }

    @Override
    public ProductModel get() {
        return provideProductModel(module, bundleProvider.get());
    }
}

/*
 * Obtains a ProductFragment's arguments Bundle through ProductArguments.getArguments, turning a
 * null result into a NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.product.presenter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductBundleFactory implements Factory<Bundle> {
    private final ProductArguments module;

    /**
     * Supplies the ProductFragment whose arguments are read; it is resolved on every get(), so
     * this factory holds no fragment between calls.
     */
    private final javax.inject.Provider<ProductFragment> presenterProvider;

    public ProductBundleFactory(ProductArguments module, javax.inject.Provider<ProductFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProductBundleFactory create(ProductArguments module, javax.inject.Provider<ProductFragment> presenterProvider) {
        return new ProductBundleFactory(module, presenterProvider);
    }

    public static Bundle provideBundle(ProductArguments module, ProductFragment productFragment) {
        Bundle bundle = module.getArguments(productFragment);
        // Fails here, rather than further along, when the fragment has no arguments.
        return Preconditions.checkNotNullFromProvides(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, presenterProvider.get());
    }
}

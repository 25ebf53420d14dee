package ge.lb.mobilebank.presentation.main.product.presenter;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies a ProductFragment's argument Bundle through ProductArguments. Nothing is cached, so
 * each get() reads the fragment's arguments again.
 */
public final class ProductBundleFactory implements c_2<Bundle> {
    private final ProductArguments module;

    private final h.a.a<ProductFragment> presenterProvider;

    public ProductBundleFactory(ProductArguments module, h.a.a<ProductFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProductBundleFactory create(ProductArguments module, h.a.a<ProductFragment> presenterProvider) {
        return new ProductBundleFactory(module, presenterProvider);
    }

    /**
     * The fragment must already carry its arguments when the graph resolves this, because
     * getArguments reads them at call time.
     */
    public static Bundle provideBundle(ProductArguments module, ProductFragment productFragment) {
        Bundle bundle = module.getArguments(productFragment);
        return e_2.e(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, presenterProvider.get());
    }
}

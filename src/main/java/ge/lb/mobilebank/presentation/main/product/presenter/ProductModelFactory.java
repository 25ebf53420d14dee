package ge.lb.mobilebank.presentation.main.product.presenter;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.ProductModel;

/**
 * Extracts the ProductModel from the product Bundle. It is parsed again on each get(), so callers
 * should not rely on two calls returning the same object.
 */
public final class ProductModelFactory implements c_2<ProductModel> {
    private final ProductArguments module;

    private final h.a.a<Bundle> bundleProvider;

    public ProductModelFactory(ProductArguments module, h.a.a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ProductModelFactory create(ProductArguments module, h.a.a<Bundle> bundleProvider) {
        return new ProductModelFactory(module, bundleProvider);
    }

    /**
     * getProduct must read the same layout that ProductArguments writes. Changing the key on one
     * side alone breaks this lookup.
     */
    public static ProductModel provideProductModel(ProductArguments module, Bundle bundle) {
        ProductModel productModel = module.getProduct(bundle);
        return e_2.e(productModel);
    }

    @Override
    public ProductModel get() {
        return provideProductModel(module, bundleProvider.get());
    }
}

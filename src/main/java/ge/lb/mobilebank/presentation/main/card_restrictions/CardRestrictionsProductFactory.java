package ge.lb.mobilebank.presentation.main.card_restrictions;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.ProductModel;

/**
 * Supplies the ProductModel for card restrictions, read from the provided extras Bundle, so it
 * depends on the Bundle binding.
 */
public final class CardRestrictionsProductFactory implements e.b.c_2<ProductModel> {
    private final CardRestrictionsArgs module;

    private final h.a.a<Bundle> bundleProvider;

    public CardRestrictionsProductFactory(CardRestrictionsArgs module,
                                          h.a.a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CardRestrictionsProductFactory create(CardRestrictionsArgs module,
                                                        h.a.a<Bundle> bundleProvider) {
        return new CardRestrictionsProductFactory(module, bundleProvider);
    }

    /**
     * The product read from the Bundle is wrapped in e.b.e_2.e, as the Bundle factory does.
     */
    public static ProductModel provideProduct(CardRestrictionsArgs instance, Bundle bundle) {
        return e.b.e_2.e(instance.getProduct(bundle));
    }

    @Override
    public ProductModel get() {
        return provideProduct(module, bundleProvider.get());
    }
}

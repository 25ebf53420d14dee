/*
 * Supplies the ProductModel for the card-restrictions screen. It reads the product out of whatever
 * Bundle its provider yields, not from the activity directly. get() takes that Bundle and passes
 * it, with the stored CardRestrictionsArgs, to provideProduct, which rejects a null product.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.ProductModel;

public final class CardRestrictionsProductFactory implements dagger.internal.Factory<ProductModel> {
    private final CardRestrictionsArgs module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public CardRestrictionsProductFactory(CardRestrictionsArgs module,
                                          javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CardRestrictionsProductFactory create(CardRestrictionsArgs module,
                                                        javax.inject.Provider<Bundle> bundleProvider) {
        return new CardRestrictionsProductFactory(module, bundleProvider);
    }

    /**
     * The product read from the Bundle is wrapped in dagger.internal.Preconditions.checkNotNullFromProvides, as the Bundle factory does.
     */
    public static ProductModel provideProduct(CardRestrictionsArgs instance, Bundle bundle) {
        // A null from getProduct makes checkNotNullFromProvides throw NullPointerException, so the
        // presenter never receives a null product from this path.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getProduct(bundle));
    }

    @Override
    public ProductModel get() {
        // The bundleProvider is called on every get(), so any null check it performs runs before
        // getProduct sees the Bundle.
        return provideProduct(module, bundleProvider.get());
    }
}

/*
 * Produces a CardModel by resolving a Bundle from bundleProvider and passing it to
 * DetailModule.getCardModel. Every get() resolves the bundle and calls the module afresh, and a
 * null model stops injection with a NullPointerException from Dagger's Preconditions check.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

public final class CardModelFactory implements Factory<CardModel> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public CardModelFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CardModelFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new CardModelFactory(module, bundleProvider);
    }

    /**
     * Usable without a factory instance when a Bundle is already at hand; get() is just this call
     * with the bundle resolved from the provider.
     */
    public static CardModel provideCardModel(DetailModule instance, Bundle bundle) {
        CardModel cardModel = instance.getCardModel(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(cardModel);
    }

    @Override
    public CardModel get() {
        return provideCardModel(module, bundleProvider.get());
    }
}

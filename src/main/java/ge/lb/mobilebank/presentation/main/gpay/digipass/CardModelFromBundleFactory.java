/*
 * Produces a CardModel by handing the Bundle from bundleProvider to GPayArgsReader.getCard. The
 * bundle is resolved and the card read anew on each get(), and a null card leads to a
 * NullPointerException instead of an injected null.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

public final class CardModelFromBundleFactory implements Factory<CardModel> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public CardModelFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CardModelFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new CardModelFromBundleFactory(module, bundleProvider);
    }

    /**
     * Static so the lookup can be made with a bundle already in hand; get() only adds resolving
     * that bundle from its provider.
     */
    public static CardModel provideCardModel(GPayArgsReader instance, Bundle bundle) {
        CardModel cardModel = instance.getCard(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(cardModel);
    }

    @Override
    public CardModel get() {
        return provideCardModel(module, bundleProvider.get());
    }
}

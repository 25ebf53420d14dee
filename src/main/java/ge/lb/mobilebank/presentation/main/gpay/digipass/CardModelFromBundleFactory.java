package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.CardModel;

import h.a.a;

/**
 * Supplies the CardModel stored in the digipass argument Bundle, read through
 * GPayArgsReader.getCard.
 */
public final class CardModelFromBundleFactory implements c_2<CardModel> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public CardModelFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CardModelFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new CardModelFromBundleFactory(module, bundleProvider);
    }

    /**
     * The Bundle comes from the caller. In get() it is the one produced by BundleFromArgsFactory's
     * binding.
     */
    public static CardModel provideCardModel(GPayArgsReader instance, Bundle bundle) {
        CardModel cardModel = instance.getCard(bundle);
        // rejects a null result from the module
        return e_2.e(cardModel);
    }

    @Override
    public CardModel get() {
        // The Bundle is fetched on each call, so a new card read happens every time.
        return provideCardModel(module, bundleProvider.get());
    }
}

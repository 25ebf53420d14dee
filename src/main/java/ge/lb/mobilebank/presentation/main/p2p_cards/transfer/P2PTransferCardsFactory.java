/*
 * Supplies the list of P2PCardModel entries for the transfer presenter by reading it from the
 * extras Bundle through P2PTransferIntentExtractor.getCardList. get resolves the Bundle from its
 * provider on each call and passes it, with the extractor, to the static provideCards, which can
 * also be called directly.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class P2PTransferCardsFactory implements dagger.internal.Factory<ArrayList<P2PCardModel>> {
    private final P2PTransferIntentExtractor module;
    private final Provider<Bundle> bundleProvider;

    public P2PTransferCardsFactory(P2PTransferIntentExtractor module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static P2PTransferCardsFactory create(P2PTransferIntentExtractor module, Provider<Bundle> bundleProvider) {
        return new P2PTransferCardsFactory(module, bundleProvider);
    }

    /**
     * The list is returned unchecked, so the caller receives exactly what getCardList yields,
     * including null.
     */
    public static ArrayList<P2PCardModel> provideCards(P2PTransferIntentExtractor module, Bundle bundle) {
        return module.getCardList(bundle);
    }

    @Override
    public ArrayList<P2PCardModel> get() {
        return provideCards(module, bundleProvider.get());
    }
}

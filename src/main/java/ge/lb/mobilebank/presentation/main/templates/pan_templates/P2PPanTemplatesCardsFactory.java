/*
 * Supplies an ArrayList of P2PCardModel that PanTemplatesModule.getCardList builds from a Bundle,
 * with the Bundle taken from an injected provider when get runs.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import java.util.ArrayList;

public final class P2PPanTemplatesCardsFactory implements Factory<ArrayList<P2PCardModel>> {

    private final PanTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public P2PPanTemplatesCardsFactory(PanTemplatesModule module,
                                       javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static P2PPanTemplatesCardsFactory create(PanTemplatesModule module,
                                                     javax.inject.Provider<Bundle> bundleProvider) {
        return new P2PPanTemplatesCardsFactory(module, bundleProvider);
    }

    public static ArrayList<P2PCardModel> provideCards(PanTemplatesModule module, Bundle bundle) {
        // The list comes straight from getCardList, and this method neither copies it nor checks
        // it for null.
        return module.getCardList(bundle);
    }

    @Override
    public ArrayList<P2PCardModel> get() {
        // The Bundle is requested from bundleProvider on every call, so getCardList runs again
        // each time get is called.
        return provideCards(module, bundleProvider.get());
    }
}

/*
 * Supplies the list of P2PCardModel values for the P2P pan template details screen. It reads the
 * list from the Bundle given by bundleProvider, using P2PPanTemplateExtras.getCardList.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class P2PCardListFactory implements Factory<ArrayList<P2PCardModel>> {
    private final P2PPanTemplateExtras module;
    private final Provider<Bundle> bundleProvider;

    public P2PCardListFactory(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        this.module = p2PPanTemplateExtras;
        this.bundleProvider = bundleProvider;
    }

    public static P2PCardListFactory create(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        return new P2PCardListFactory(p2PPanTemplateExtras, bundleProvider);
    }

    /**
     * Returns the ArrayList exactly as getCardList yields it. This method makes no copy and no
     * null check, so whoever receives the list gets the same object.
     */
    public static ArrayList<P2PCardModel> provideCardList(P2PPanTemplateExtras p2PPanTemplateExtras, Bundle bundle) {
        return p2PPanTemplateExtras.getCardList(bundle);
    }

    @Override
    public ArrayList<P2PCardModel> get() {
        return provideCardList(this.module, this.bundleProvider.get());
    }
}

/*
 * Supplies the single P2PCardModel for the transfer presenter by reading it from the extras Bundle
 * with P2PTransferIntentExtractor.getCard. get asks the Bundle provider for a Bundle on every call
 * and hands it to the static provideCard, so the card comes from whichever Bundle that provider
 * returns.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PTransferCardFactory implements dagger.internal.Factory<P2PCardModel> {
    private final P2PTransferIntentExtractor module;
    private final Provider<Bundle> bundleProvider;

    public P2PTransferCardFactory(P2PTransferIntentExtractor module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static P2PTransferCardFactory create(P2PTransferIntentExtractor module, Provider<Bundle> bundleProvider) {
        return new P2PTransferCardFactory(module, bundleProvider);
    }

    /**
     * No null check is applied here, so whatever getCard returns, null included, goes straight to
     * the caller.
     */
    public static P2PCardModel provideCard(P2PTransferIntentExtractor module, Bundle bundle) {
        return module.getCard(bundle);
    }

    @Override
    public P2PCardModel get() {
        return provideCard(module, bundleProvider.get());
    }
}

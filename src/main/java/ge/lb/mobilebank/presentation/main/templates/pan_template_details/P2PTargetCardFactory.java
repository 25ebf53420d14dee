/*
 * Supplies the target P2PCardModel for the P2P pan template details screen. It reads the Bundle
 * with P2PPanTemplateExtras.getPanCard rather than the getCard call used for the source card.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PTargetCardFactory implements Factory<P2PCardModel> {
    private final P2PPanTemplateExtras module;
    private final Provider<Bundle> bundleProvider;

    public P2PTargetCardFactory(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        this.module = p2PPanTemplateExtras;
        this.bundleProvider = bundleProvider;
    }

    public static P2PTargetCardFactory create(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        return new P2PTargetCardFactory(p2PPanTemplateExtras, bundleProvider);
    }

    /**
     * Nothing checks the result for null. Whatever getPanCard returns, null included, is returned
     * as the target card.
     */
    public static P2PCardModel provideTargetCard(P2PPanTemplateExtras p2PPanTemplateExtras, Bundle bundle) {
        return p2PPanTemplateExtras.getPanCard(bundle);
    }

    @Override
    public P2PCardModel get() {
        return provideTargetCard(this.module, this.bundleProvider.get());
    }
}

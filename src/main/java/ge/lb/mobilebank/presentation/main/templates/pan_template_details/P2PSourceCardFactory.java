/*
 * Supplies the source P2PCardModel for the P2P pan template details screen by reading the Bundle
 * with P2PPanTemplateExtras.getCard.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PSourceCardFactory implements Factory<P2PCardModel> {
    private final P2PPanTemplateExtras module;
    private final Provider<Bundle> bundleProvider;

    public P2PSourceCardFactory(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        this.module = p2PPanTemplateExtras;
        this.bundleProvider = bundleProvider;
    }

    public static P2PSourceCardFactory create(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        return new P2PSourceCardFactory(p2PPanTemplateExtras, bundleProvider);
    }

    /**
     * Shares its return type with P2PTargetCardFactory, which calls getPanCard instead. In
     * PanTemplateDetailsPresenterFactory only argument position tells the two cards apart.
     */
    public static P2PCardModel provideSourceCard(P2PPanTemplateExtras p2PPanTemplateExtras, Bundle bundle) {
        return p2PPanTemplateExtras.getCard(bundle);
    }

    @Override
    public P2PCardModel get() {
        return provideSourceCard(this.module, this.bundleProvider.get());
    }
}

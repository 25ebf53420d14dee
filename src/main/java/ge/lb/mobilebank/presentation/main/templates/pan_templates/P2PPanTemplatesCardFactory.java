/*
 * Supplies a single P2PCardModel that PanTemplatesModule.getCard reads from a Bundle, with the
 * Bundle taken from an injected provider at the time get is called.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

public final class P2PPanTemplatesCardFactory implements Factory<P2PCardModel> {

    private final PanTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public P2PPanTemplatesCardFactory(PanTemplatesModule module,
                                      javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static P2PPanTemplatesCardFactory create(PanTemplatesModule module,
                                                    javax.inject.Provider<Bundle> bundleProvider) {
        return new P2PPanTemplatesCardFactory(module, bundleProvider);
    }

    public static P2PCardModel provideCard(PanTemplatesModule module, Bundle bundle) {
        // No null check is made, so whatever getCard returns, null included, goes straight back to
        // the caller.
        return module.getCard(bundle);
    }

    @Override
    public P2PCardModel get() {
        // A Bundle is requested on every call, so whether the same Bundle is reused depends on how
        // bundleProvider is scoped.
        return provideCard(module, bundleProvider.get());
    }
}

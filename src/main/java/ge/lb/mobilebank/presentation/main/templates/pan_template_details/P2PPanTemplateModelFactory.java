/*
 * Supplies the P2PPanTemplateModel for the P2P pan template details screen. It reads the model
 * from the Bundle obtained from bundleProvider via P2PPanTemplateExtras.getTemplate and passes the
 * result through unchanged.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;

import javax.inject.Provider;

public final class P2PPanTemplateModelFactory implements Factory<P2PPanTemplateModel> {
    private final P2PPanTemplateExtras module;
    private final Provider<Bundle> bundleProvider;

    public P2PPanTemplateModelFactory(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        this.module = p2PPanTemplateExtras;
        this.bundleProvider = bundleProvider;
    }

    public static P2PPanTemplateModelFactory create(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<Bundle> bundleProvider) {
        return new P2PPanTemplateModelFactory(p2PPanTemplateExtras, bundleProvider);
    }

    public static P2PPanTemplateModel providePanTemplate(P2PPanTemplateExtras p2PPanTemplateExtras, Bundle bundle) {
        return p2PPanTemplateExtras.getTemplate(bundle);
    }

    /**
     * Asks bundleProvider for the Bundle on every call. Each presenter built therefore reads the
     * template from whatever Bundle the provider returns at that moment.
     */
    @Override
    public P2PPanTemplateModel get() {
        return providePanTemplate(this.module, this.bundleProvider.get());
    }
}

package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import h.a.a;

import java.util.ArrayList;

/**
 * Reads the list of providers from the penalty Bundle for the presenter.
 */
public final class PenaltyProvidersFactory implements e.b.c_2<ArrayList<ProviderModel>> {
    private final PenaltyExtras module;
    private final a<Bundle> bundleProvider;

    public PenaltyProvidersFactory(PenaltyExtras module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PenaltyProvidersFactory create(PenaltyExtras module, a<Bundle> bundleProvider) {
        return new PenaltyProvidersFactory(module, bundleProvider);
    }

    public static ArrayList<ProviderModel> provideProviders(PenaltyExtras module, Bundle bundle) {
        // The list is returned exactly as getValue-style extraction gives it; it is not copied or
        // checked for empty here.
        return module.getProviders(bundle);
    }

    @Override
    public ArrayList<ProviderModel> get() {
        return provideProviders(module, bundleProvider.get());
    }
}

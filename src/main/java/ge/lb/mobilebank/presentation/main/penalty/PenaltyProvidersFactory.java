/*
 * Reads the ProviderModel list from the penalty extras Bundle through PenaltyExtras.getProviders,
 * supplying the list type that PenaltyPresenterFactory takes. get resolves the Bundle on each
 * call.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PenaltyProvidersFactory implements dagger.internal.Factory<ArrayList<ProviderModel>> {
    private final PenaltyExtras module;
    private final Provider<Bundle> bundleProvider;

    public PenaltyProvidersFactory(PenaltyExtras module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PenaltyProvidersFactory create(PenaltyExtras module, Provider<Bundle> bundleProvider) {
        return new PenaltyProvidersFactory(module, bundleProvider);
    }

    /**
     * Neither the list nor the Bundle is null-checked, so a null Bundle reaches getProviders
     * unchanged.
     */
    public static ArrayList<ProviderModel> provideProviders(PenaltyExtras module, Bundle bundle) {
        return module.getProviders(bundle);
    }

    @Override
    public ArrayList<ProviderModel> get() {
        return provideProviders(module, bundleProvider.get());
    }
}

/*
 * Supplies the create step's LoanRequestConfigModel. get pulls the Bundle from the held provider
 * and passes it through provideConfig to FragmentArgs.getConfigModel.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class LoanRequestConfigFactory implements Factory<LoanRequestConfigModel> {
    private final FragmentArgs module;
    /**
     * Queried anew on every get; this class keeps no copy of the Bundle.
     */
    private final Provider<Bundle> bundleProvider;

    public LoanRequestConfigFactory(FragmentArgs module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestConfigFactory create(FragmentArgs module, Provider<Bundle> provider) {
        return new LoanRequestConfigFactory(module, provider);
    }

    public static LoanRequestConfigModel provideConfig(FragmentArgs module, Bundle bundle) {
        // Returned as is, without Preconditions.checkNotNullFromProvides, unlike the bundle from the same module.
        return module.getConfigModel(bundle);
    }

    @Override
    public LoanRequestConfigModel get() {
        // If getConfigModel returns null, that null is handed to the caller rather than causing a
        // throw here.
        return provideConfig(module, bundleProvider.get());
    }
}

/*
 * Supplies the create step's MBLoanRequestModel. get takes the Bundle from the held provider and
 * reads the model through provideRequestModel with FragmentArgs.getRequestModel. Nothing is cached
 * between calls.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import javax.inject.Provider;

public final class LoanRequestModelProvider implements Factory<MBLoanRequestModel> {
    private final FragmentArgs module;
    /**
     * Read on each get, so every call sees whatever Bundle the provider currently yields.
     */
    private final Provider<Bundle> bundleProvider;

    public LoanRequestModelProvider(FragmentArgs module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestModelProvider create(FragmentArgs module, Provider<Bundle> provider) {
        return new LoanRequestModelProvider(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(FragmentArgs module, Bundle bundle) {
        // Returned as is, without Preconditions.checkNotNullFromProvides, whereas the other steps pass their request model through
        // it.
        return module.getRequestModel(bundle);
    }

    @Override
    public MBLoanRequestModel get() {
        // A null from getRequestModel is returned as is, so null reaches the caller instead of
        // failing here.
        return provideRequestModel(module, bundleProvider.get());
    }
}

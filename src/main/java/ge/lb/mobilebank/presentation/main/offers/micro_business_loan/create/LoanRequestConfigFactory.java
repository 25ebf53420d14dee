package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import h.a.a;

/**
 * Reads the loan config model from the create step's Bundle.
 */
public final class LoanRequestConfigFactory implements c_2<LoanRequestConfigModel> {
    private final FragmentArgs module;
    private final a<Bundle> bundleProvider;

    public LoanRequestConfigFactory(FragmentArgs module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestConfigFactory create(FragmentArgs module, a<Bundle> provider) {
        return new LoanRequestConfigFactory(module, provider);
    }

    public static LoanRequestConfigModel provideConfig(FragmentArgs module, Bundle bundle) {
        // Returned as is, without e_2.e, unlike the bundle from the same module.
        return module.getConfigModel(bundle);
    }

    @Override
    public LoanRequestConfigModel get() {
        return provideConfig(module, bundleProvider.get());
    }
}

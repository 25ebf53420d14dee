package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import h.a.a;

/**
 * Reads the request model for the create step.
 */
public final class LoanRequestModelProvider implements c_2<MBLoanRequestModel> {
    private final FragmentArgs module;
    private final a<Bundle> bundleProvider;

    public LoanRequestModelProvider(FragmentArgs module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestModelProvider create(FragmentArgs module, a<Bundle> provider) {
        return new LoanRequestModelProvider(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(FragmentArgs module, Bundle bundle) {
        // Returned as is, without e_2.e, whereas the other steps pass their request model through
        // it.
        return module.getRequestModel(bundle);
    }

    @Override
    public MBLoanRequestModel get() {
        return provideRequestModel(module, bundleProvider.get());
    }
}

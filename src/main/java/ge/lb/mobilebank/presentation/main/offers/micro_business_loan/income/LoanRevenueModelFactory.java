package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import h.a.a;

/**
 * Reads the loan request model for the income step from its Bundle.
 */
public final class LoanRevenueModelFactory implements c_2<MBLoanRequestModel> {
    private final RevenueArguments module;
    private final a<Bundle> bundleProvider;

    public LoanRevenueModelFactory(RevenueArguments module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRevenueModelFactory create(RevenueArguments module, a<Bundle> provider) {
        return new LoanRevenueModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(RevenueArguments module, Bundle bundle) {
        // Uses getLoanRequest, and the value goes through e_2.e like the other steps that read
        // from a fragment Bundle.
        return e_2.e(module.getLoanRequest(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        return provideRequestModel(module, bundleProvider.get());
    }
}

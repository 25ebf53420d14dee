package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import h.a.a;

/**
 * Reads MBLoanRequestModel out of the contact screen's Bundle.
 */
public final class LoanRequestModelFactory implements c_2<MBLoanRequestModel> {
    private final ContactPersonArgsReader module;
    private final a<Bundle> bundleProvider;

    public LoanRequestModelFactory(ContactPersonArgsReader module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestModelFactory create(ContactPersonArgsReader module, a<Bundle> provider) {
        return new LoanRequestModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(ContactPersonArgsReader module, Bundle bundle) {
        // The request model passes through e_2.e, matching the confirm step.
        return e_2.e(module.getLoanRequestModel(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        // The Bundle comes from the provider on each call; there is no caching here.
        return provideRequestModel(module, bundleProvider.get());
    }
}

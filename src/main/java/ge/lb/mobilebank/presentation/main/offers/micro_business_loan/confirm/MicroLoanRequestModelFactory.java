package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import h.a.a;

/**
 * Turns the confirm screen's Bundle into the MBLoanRequestModel that the approval presenter
 * receives.
 */
public final class MicroLoanRequestModelFactory implements c_2<MBLoanRequestModel> {
    private final ConfirmArgsReader module;
    private final a<Bundle> bundleProvider;

    public MicroLoanRequestModelFactory(ConfirmArgsReader module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static MicroLoanRequestModelFactory create(ConfirmArgsReader module, a<Bundle> provider) {
        return new MicroLoanRequestModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(ConfirmArgsReader module, Bundle bundle) {
        // Unlike the create-step readers, this result goes through e_2.e.
        return e_2.e(module.getLoanRequestModel(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        // The Bundle comes from the bundle provider on every call, so it depends on
        // MicroLoanBundleFactory or an equivalent binding.
        return provideRequestModel(module, bundleProvider.get());
    }
}

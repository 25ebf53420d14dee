package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the create step's argument Bundle from MBLoanCreateFragment.
 */
public final class LoanStepBundleFactory implements c_2<Bundle> {
    private final FragmentArgs module;
    private final a<MBLoanCreateFragment> provider;

    public LoanStepBundleFactory(FragmentArgs module, a<MBLoanCreateFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanStepBundleFactory create(FragmentArgs module, a<MBLoanCreateFragment> provider) {
        return new LoanStepBundleFactory(module, provider);
    }

    public static Bundle provideBundle(FragmentArgs module, MBLoanCreateFragment fragment) {
        // Uses getArguments on FragmentArgs, and the value goes through e_2.e.
        return e_2.e(module.getArguments(fragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, provider.get());
    }
}

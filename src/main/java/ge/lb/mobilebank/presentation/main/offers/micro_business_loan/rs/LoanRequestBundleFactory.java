package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the argument Bundle for MBLoanCheckFragment.
 */
public final class LoanRequestBundleFactory implements c_2<Bundle> {
    private final MBLoanArgs module;
    private final a<MBLoanCheckFragment> provider;

    public LoanRequestBundleFactory(MBLoanArgs module, a<MBLoanCheckFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanRequestBundleFactory create(MBLoanArgs module, a<MBLoanCheckFragment> provider) {
        return new LoanRequestBundleFactory(module, provider);
    }

    public static Bundle provideBundle(MBLoanArgs module, MBLoanCheckFragment fragment) {
        // Uses requireArgs, and the result goes through e_2.e.
        return e_2.e(module.requireArgs(fragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, provider.get());
    }
}

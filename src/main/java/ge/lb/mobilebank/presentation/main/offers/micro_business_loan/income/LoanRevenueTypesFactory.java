package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes;

import h.a.a;

/**
 * Reads the revenue types for the income step from its Bundle.
 */
public final class LoanRevenueTypesFactory implements c_2<MBLoanRevenueTypes> {
    private final RevenueArguments module;
    private final a<Bundle> bundleProvider;

    public LoanRevenueTypesFactory(RevenueArguments module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRevenueTypesFactory create(RevenueArguments module, a<Bundle> provider) {
        return new LoanRevenueTypesFactory(module, provider);
    }

    public static MBLoanRevenueTypes provideRevenueTypes(RevenueArguments module, Bundle bundle) {
        // The value from getRevenueType goes through e_2.e.
        return e_2.e(module.getRevenueType(bundle));
    }

    @Override
    public MBLoanRevenueTypes get() {
        return provideRevenueTypes(module, bundleProvider.get());
    }
}

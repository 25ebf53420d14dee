package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the argument Bundle for CreateRevenueFragment.
 */
public final class LoanRevenueBundleFactory implements c_2<Bundle> {
    private final RevenueArguments module;
    private final a<CreateRevenueFragment> provider;

    public LoanRevenueBundleFactory(RevenueArguments module, a<CreateRevenueFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanRevenueBundleFactory create(RevenueArguments module, a<CreateRevenueFragment> provider) {
        return new LoanRevenueBundleFactory(module, provider);
    }

    public static Bundle provideBundle(RevenueArguments module, CreateRevenueFragment fragment) {
        // The result of getArguments goes through e_2.e.
        return e_2.e(module.getArguments(fragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, provider.get());
    }
}

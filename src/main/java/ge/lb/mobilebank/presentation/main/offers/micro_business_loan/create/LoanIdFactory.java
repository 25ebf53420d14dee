package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the operation id for the create step as a boxed Long.
 */
public final class LoanIdFactory implements c_2<Long> {
    private final FragmentArgs module;
    private final a<Bundle> bundleProvider;

    public LoanIdFactory(FragmentArgs module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanIdFactory create(FragmentArgs module, a<Bundle> provider) {
        return new LoanIdFactory(module, provider);
    }

    public static Long provideId(FragmentArgs module, Bundle bundle) {
        // Returned as is, without e_2.e. The boxed type leaves room for a missing id, which the
        // presenter then receives.
        return module.getOperationId(bundle);
    }

    @Override
    public Long get() {
        return provideId(module, bundleProvider.get());
    }
}

package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the operation id for the create step as a boxed Long.
 */
public final class LoanIdFactory implements Factory<Long> {
    private final FragmentArgs module;
    private final Provider<Bundle> bundleProvider;

    public LoanIdFactory(FragmentArgs module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanIdFactory create(FragmentArgs module, Provider<Bundle> provider) {
        return new LoanIdFactory(module, provider);
    }

    public static Long provideId(FragmentArgs module, Bundle bundle) {
        // Returned as is, without Preconditions.checkNotNullFromProvides. The boxed type leaves room for a missing id, which the
        // presenter then receives.
        return module.getOperationId(bundle);
    }

    @Override
    public Long get() {
        return provideId(module, bundleProvider.get());
    }
}

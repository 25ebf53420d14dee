/*
 * Supplies the create step's argument Bundle. get obtains an MBLoanCreateFragment from the held
 * provider and reads its arguments through provideBundle with FragmentArgs.getArguments,
 * recomputing on every call.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanStepBundleFactory implements Factory<Bundle> {
    private final FragmentArgs module;
    private final Provider<MBLoanCreateFragment> provider;

    public LoanStepBundleFactory(FragmentArgs module, Provider<MBLoanCreateFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanStepBundleFactory create(FragmentArgs module, Provider<MBLoanCreateFragment> provider) {
        return new LoanStepBundleFactory(module, provider);
    }

    public static Bundle provideBundle(FragmentArgs module, MBLoanCreateFragment fragment) {
        // Uses getArguments on FragmentArgs, and the value goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getArguments(fragment));
    }

    @Override
    public Bundle get() {
        // A null from getArguments throws NullPointerException at this call, so injection fails
        // rather than returning an empty result.
        return provideBundle(module, provider.get());
    }
}

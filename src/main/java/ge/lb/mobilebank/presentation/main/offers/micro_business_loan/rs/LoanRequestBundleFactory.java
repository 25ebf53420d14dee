/*
 * Supplies the rs step's argument Bundle. get obtains an MBLoanCheckFragment from the held
 * provider and reads its arguments through provideBundle with MBLoanArgs.requireArgs. Nothing is
 * cached between calls.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanRequestBundleFactory implements Factory<Bundle> {
    private final MBLoanArgs module;
    /**
     * Asked for a fragment on every get.
     */
    private final Provider<MBLoanCheckFragment> provider;

    public LoanRequestBundleFactory(MBLoanArgs module, Provider<MBLoanCheckFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanRequestBundleFactory create(MBLoanArgs module, Provider<MBLoanCheckFragment> provider) {
        return new LoanRequestBundleFactory(module, provider);
    }

    public static Bundle provideBundle(MBLoanArgs module, MBLoanCheckFragment fragment) {
        // Uses requireArgs, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.requireArgs(fragment));
    }

    @Override
    public Bundle get() {
        // If requireArgs returns null, checkNotNullFromProvides throws NullPointerException at
        // this call.
        return provideBundle(module, provider.get());
    }
}

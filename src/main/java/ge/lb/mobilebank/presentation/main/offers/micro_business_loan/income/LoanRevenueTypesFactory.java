/*
 * Supplies the income step's MBLoanRevenueTypes value. get pulls the Bundle from the held provider
 * and reads it through provideRevenueTypes with RevenueArguments.getRevenueType, recomputing on
 * every call.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes;

import javax.inject.Provider;

public final class LoanRevenueTypesFactory implements Factory<MBLoanRevenueTypes> {
    private final RevenueArguments module;
    /**
     * Queried on each get; this class keeps no Bundle of its own.
     */
    private final Provider<Bundle> bundleProvider;

    public LoanRevenueTypesFactory(RevenueArguments module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRevenueTypesFactory create(RevenueArguments module, Provider<Bundle> provider) {
        return new LoanRevenueTypesFactory(module, provider);
    }

    public static MBLoanRevenueTypes provideRevenueTypes(RevenueArguments module, Bundle bundle) {
        // The value from getRevenueType goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getRevenueType(bundle));
    }

    @Override
    public MBLoanRevenueTypes get() {
        // A null from getRevenueType makes this call throw NullPointerException, so this factory
        // never returns null.
        return provideRevenueTypes(module, bundleProvider.get());
    }
}

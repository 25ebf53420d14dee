/*
 * Supplies the income step's MBLoanRequestModel. get pulls the Bundle from the held provider and
 * reads the model through provideRequestModel with RevenueArguments.getLoanRequest. Each call asks
 * the provider again, so nothing read earlier is reused.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import javax.inject.Provider;

public final class LoanRevenueModelFactory implements Factory<MBLoanRequestModel> {
    private final RevenueArguments module;
    /**
     * Supplies the Bundle that is read on each get.
     */
    private final Provider<Bundle> bundleProvider;

    public LoanRevenueModelFactory(RevenueArguments module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRevenueModelFactory create(RevenueArguments module, Provider<Bundle> provider) {
        return new LoanRevenueModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(RevenueArguments module, Bundle bundle) {
        // Uses getLoanRequest, and the value goes through Preconditions.checkNotNullFromProvides like the other steps that read
        // from a fragment Bundle.
        return Preconditions.checkNotNullFromProvides(module.getLoanRequest(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        // If getLoanRequest yields null, checkNotNullFromProvides throws NullPointerException at
        // this call instead of returning null.
        return provideRequestModel(module, bundleProvider.get());
    }
}

/*
 * Supplies the LoanOfferRegisterRequest for the confirm-loan screen. The bundle reader's
 * getRegisterLoanInsurance reads it from the Bundle that the bundle provider gives, on every get
 * call.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest;

import javax.inject.Provider;

public final class ConfirmLoanRequestFactory implements Factory<LoanOfferRegisterRequest> {
    private final ConfirmBundleReader module;

    private final Provider<Bundle> bundleProvider;

    public ConfirmLoanRequestFactory(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmLoanRequestFactory create(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        return new ConfirmLoanRequestFactory(module, bundleProvider);
    }

    /**
     * The request comes out of the bundle rather than being built here, so it must already be
     * present in the extras that start the confirm activity.
     */
    public static LoanOfferRegisterRequest provideRequest(ConfirmBundleReader module, Bundle bundle) {
        LoanOfferRegisterRequest r = module.getRegisterLoanInsurance(bundle);
        // A null request throws a NullPointerException here instead of reaching the presenter.
        return Preconditions.checkNotNullFromProvides(r);
    }

    @Override
    public LoanOfferRegisterRequest get() {

        return provideRequest(module, bundleProvider.get());
    }
}

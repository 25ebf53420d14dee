/*
 * Supplies the LoanOfferRegisterResponse for the confirm-loan screen. The bundle reader's
 * getRegisterLoan reads it from the Bundle that the bundle provider gives, and the bundle is
 * fetched again on every get call.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse;

import javax.inject.Provider;

public final class ConfirmLoanResponseFactory implements Factory<LoanOfferRegisterResponse> {
    private final ConfirmBundleReader module;

    private final Provider<Bundle> bundleProvider;

    public ConfirmLoanResponseFactory(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmLoanResponseFactory create(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        return new ConfirmLoanResponseFactory(module, bundleProvider);
    }

    /**
     * The response is read from the extras, not fetched from the network, so it must be in the
     * starting bundle.
     */
    public static LoanOfferRegisterResponse provideResponse(ConfirmBundleReader module, Bundle bundle) {
        LoanOfferRegisterResponse r = module.getRegisterLoan(bundle);
        // checkNotNullFromProvides turns a missing response into a NullPointerException at
        // provision time.
        return Preconditions.checkNotNullFromProvides(r);
    }

    @Override
    public LoanOfferRegisterResponse get() {

        return provideResponse(module, bundleProvider.get());
    }
}

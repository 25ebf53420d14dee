/*
 * Supplies the list of loan offers for the pre-approved loan screen. The extras reader reads it
 * from the Bundle that the bundle provider gives. Unlike the account and flag factories, this one
 * rejects a null result.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PreApprovedLoanOffersFactory implements Factory<ArrayList<LoanOffersModel>> {
    private final ExtrasReader module;

    private final Provider<Bundle> bundleProvider;

    public PreApprovedLoanOffersFactory(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PreApprovedLoanOffersFactory create(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        return new PreApprovedLoanOffersFactory(module, bundleProvider);
    }

    public static ArrayList<LoanOffersModel> provideLoanOffers(ExtrasReader module, Bundle bundle) {
        ArrayList<LoanOffersModel> arrayList = module.getLoanOffers(bundle);
        // checkNotNullFromProvides throws a NullPointerException if getLoanOffers returns null. An
        // empty list passes through, so consumers must handle zero offers themselves.
        return Preconditions.checkNotNullFromProvides(arrayList);
    }

    @Override
    public ArrayList<LoanOffersModel> get() {

        return provideLoanOffers(module, bundleProvider.get());
    }
}

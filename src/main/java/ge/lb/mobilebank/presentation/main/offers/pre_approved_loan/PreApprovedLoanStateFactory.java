/*
 * Builds PreApprovedLoanPresenter from five inputs: the loan offers, the primary account, the
 * isFromMain flag, a first-payment-date use case and a local data provider. The instance get
 * always throws, so callers pass the values from the offers, account and flag factories to create.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import app.data.local.LocalDataProvider;

import app.loan.LoanOfferFirstPaymentDateUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel;

import java.util.ArrayList;

public final class PreApprovedLoanStateFactory implements Factory<PreApprovedLoanPresenter> {
    @Override
    public PreApprovedLoanPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    /**
     * The arguments go to the presenter constructor in the same order. A change to that
     * constructor needs the same change in this signature.
     */
    public static PreApprovedLoanPresenter create(ArrayList<LoanOffersModel> loans,
                                                  AccountModel account, boolean isFromMain,
                                                  LoanOfferFirstPaymentDateUseCase useCase, LocalDataProvider localDataProvider) {
        return new PreApprovedLoanPresenter(loans, account, isFromMain, useCase, localDataProvider);
    }
}

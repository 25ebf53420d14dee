/*
 * Builds LiabilitiesPresenter objects from a loan request model and an exchange calculator
 * fetcher, which are passed to its constructor unchanged.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary;

import dagger.internal.Factory;

import app.exchange.ExchangeCalculatorFetcher;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class SummaryPresenterFactory implements Factory<LiabilitiesPresenter> {
  /**
   * Every call to get throws UnsupportedOperationException, so any binding that relies on it
   * fails.
   */
  @Override
  public LiabilitiesPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static LiabilitiesPresenter create(MBLoanRequestModel requestModel,
      ExchangeCalculatorFetcher exchangeFetcher) {
    return new LiabilitiesPresenter(requestModel, exchangeFetcher);
  }
}

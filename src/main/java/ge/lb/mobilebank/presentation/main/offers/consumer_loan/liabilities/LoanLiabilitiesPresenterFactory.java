/*
 * Builds ConsumerLoanLiabilitiesPresenter objects only through the static create method, from a
 * loan request model, the security check use case and the exchange calculator fetcher; get cannot
 * produce one.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities;

import dagger.internal.Factory;

import app.exchange.ExchangeCalculatorFetcher;
import app.loan.LbSecurityCheckUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

public final class LoanLiabilitiesPresenterFactory implements Factory<ConsumerLoanLiabilitiesPresenter> {
  @Override
  public ConsumerLoanLiabilitiesPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Arguments reach the constructor unchanged and in the same order, with no null checks of their
   * own.
   */
  public static ConsumerLoanLiabilitiesPresenter create(
      LoanRequestModel loanRequestModel, LbSecurityCheckUseCase loanSecurityCheckUseCase,
      ExchangeCalculatorFetcher exchangeCalculatorFetcher) {
    return new ConsumerLoanLiabilitiesPresenter(loanRequestModel, loanSecurityCheckUseCase, exchangeCalculatorFetcher);
  }
}

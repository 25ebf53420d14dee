/*
 * Builds ConsumerLoanInfoPresenter objects only through the static create method, from the loan
 * request config use case and the local data provider; get is not usable.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.loan.LoanRequestConfigUseCase2;

public final class LoanInfoPresenterFactory implements Factory<ConsumerLoanInfoPresenter> {
  @Override
  public ConsumerLoanInfoPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Both arguments are forwarded in order to the constructor without any null check.
   */
  public static ConsumerLoanInfoPresenter create(LoanRequestConfigUseCase2 loanRequestConfigUseCase,
      LocalDataProvider localDataProvider) {
    return new ConsumerLoanInfoPresenter(loanRequestConfigUseCase, localDataProvider);
  }
}

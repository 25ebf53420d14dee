/*
 * Builds LoanInfoPresenter objects from a loan request config use case and a local data provider,
 * passing both straight to the constructor.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.loan.LoanRequestConfigUseCase;

public final class TermsPresenterFactory implements Factory<LoanInfoPresenter> {
  /**
   * Every call to get throws UnsupportedOperationException, so only create yields a presenter.
   */
  @Override
  public LoanInfoPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static LoanInfoPresenter create(LoanRequestConfigUseCase configUseCase,
      LocalDataProvider localDataProvider) {
    return new LoanInfoPresenter(configUseCase, localDataProvider);
  }
}

/*
 * Builds CreateMortgageLoanPresenter objects from a session interactor and a loan regions use
 * case, both passed to the constructor unchanged.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create;

import dagger.internal.Factory;

import f.a.a.e.a.session.GetSessionInteractor;
import app.loan.LoanRegionsUseCase;

public final class MortgageCreatePresenterFactory implements Factory<CreateMortgageLoanPresenter> {
  /**
   * Every call to get throws UnsupportedOperationException, so only create can produce a
   * presenter.
   */
  @Override
  public CreateMortgageLoanPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static CreateMortgageLoanPresenter create(GetSessionInteractor interactor,
      LoanRegionsUseCase regionsInteractor) {
    return new CreateMortgageLoanPresenter(interactor, regionsInteractor);
  }
}

/*
 * Builds ConfirmMortgagePresenter objects from a mortgage request model and the SMS use case,
 * which are handed directly to the constructor.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm;

import dagger.internal.Factory;

import app.loan.MortgageSmsUseCase;

import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel;

public final class ConfirmMortgagePresenterFactory implements Factory<ConfirmMortgagePresenter> {
  /**
   * Every call to get throws UnsupportedOperationException, so any binding that asks this factory
   * for an instance fails.
   */
  @Override
  public ConfirmMortgagePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static ConfirmMortgagePresenter create(MortgageRequestModel mortgageRequestModel,
      MortgageSmsUseCase sendMortgageSmsInteractor) {
    return new ConfirmMortgagePresenter(mortgageRequestModel, sendMortgageSmsInteractor);
  }
}

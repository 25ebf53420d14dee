package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

/**
 * get always throws UnsupportedOperationException; use create instead.
 */
public final class RevenuesPresenterFactory implements Factory<RevenuesPresenter> {
  @Override
  public RevenuesPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * The request model is the presenter's only dependency.
   */
  public static RevenuesPresenter create(LoanRequestModel requestModel) {
    return new RevenuesPresenter(requestModel);
  }
}

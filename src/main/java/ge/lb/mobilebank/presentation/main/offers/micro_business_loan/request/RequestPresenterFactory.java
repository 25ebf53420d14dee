package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

/**
 * Builds the request presenter. Its only input is the request model.
 */
public final class RequestPresenterFactory implements Factory<MBLoanRevenuePresenter> {
  @Override
  public MBLoanRevenuePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static MBLoanRevenuePresenter create(MBLoanRequestModel requestModel) {
    return new MBLoanRevenuePresenter(requestModel);
  }
}

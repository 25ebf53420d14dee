package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

/**
 * Builds the select revenue presenter. Its only input is the request model.
 */
public final class SubmissionPresenterFactory implements Factory<SelectRevenuePresenter> {
  @Override
  public SelectRevenuePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static SelectRevenuePresenter create(MBLoanRequestModel requestModel) {
    return new SelectRevenuePresenter(requestModel);
  }
}

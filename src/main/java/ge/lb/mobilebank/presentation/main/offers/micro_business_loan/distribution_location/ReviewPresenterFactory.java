/*
 * Builds DistributionPlacePresenter objects from a loan request model and the city, branch and
 * liability use cases, which go straight to its constructor.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location;

import dagger.internal.Factory;

import app.loan.LoanBranchesUseCase;
import app.loan.LoanCitiesUseCase;
import app.loan.LoanLiabilitiesUseCase;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class ReviewPresenterFactory implements Factory<DistributionPlacePresenter> {
  /**
   * Every call to get throws UnsupportedOperationException, so any binding that asks this factory
   * for an instance fails at that point.
   */
  @Override
  public DistributionPlacePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Does no null checks, and each argument reaches the presenter unchanged and in the same order.
   */
  public static DistributionPlacePresenter create(MBLoanRequestModel requestModel,
      LoanCitiesUseCase loanCitiesInteractor, LoanBranchesUseCase loanBranchesInteractor,
      LoanLiabilitiesUseCase loanLiabilitiesInteractor) {
    return new DistributionPlacePresenter(requestModel, loanCitiesInteractor, loanBranchesInteractor, loanLiabilitiesInteractor);
  }
}

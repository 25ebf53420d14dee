/*
 * Builds LoanRevenuePresenter objects only through the static create method, from the edit flag,
 * revenue model, text id, config model, file upload use case and runtime data provider; get cannot
 * produce one.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.loan.UploadLoanFileUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;
import ge.lb.mobilebank.data.models.business.loan.RevenueModel;

public final class LoanRevenuePresenterFactory implements Factory<LoanRevenuePresenter> {
  @Override
  public LoanRevenuePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * The six arguments go to the constructor unchanged and in the same order; none is null-checked
   * here.
   */
  public static LoanRevenuePresenter create(boolean isEdit, RevenueModel revenueModel,
      String textId, LoanRequestConfigModel configModel,
      UploadLoanFileUseCase uploadLoanFileUseCase, RuntimeDataProvider runtimeDataProvider) {
    return new LoanRevenuePresenter(isEdit, revenueModel, textId, configModel, uploadLoanFileUseCase, runtimeDataProvider);
  }
}

/*
 * Builds CheckCreditInfoPresenter objects only through the static create method, from the credit
 * info agreement HTML use case, the loan check use case and a config model; get cannot be used.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info;

import dagger.internal.Factory;

import app.loan.CiAgreementHtmlUseCase;
import app.loan.ConsumerLoanCheckUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class CreditInfoPresenterFactory implements Factory<CheckCreditInfoPresenter> {
  @Override
  public CheckCreditInfoPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * The three arguments go unchanged and in the same order to the constructor; nothing here checks
   * them for null.
   */
  public static CheckCreditInfoPresenter create(CiAgreementHtmlUseCase ciAgreementHtmlUseCase,
      ConsumerLoanCheckUseCase consumerLoanCheckUseCase,
      LoanRequestConfigModel configModel) {
    return new CheckCreditInfoPresenter(ciAgreementHtmlUseCase, consumerLoanCheckUseCase, configModel);
  }
}

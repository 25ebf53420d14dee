/*
 * Builds ConsentPresenter objects only through the static create method, from the agreement HTML
 * use case, the loan check use case and a config model; the instance get method cannot produce
 * one.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent;

import dagger.internal.Factory;

import app.loan.ConsumerLoanCheckUseCase;
import app.loan.RsAgreementHtmlUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class RsPresenterFactory implements Factory<ConsentPresenter> {
  @Override
  public ConsentPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Arguments go straight to the constructor in the same order, with no null checks, unlike the
   * provide methods in the Bundle and config factories.
   */
  public static ConsentPresenter create(RsAgreementHtmlUseCase rsAgreementHtmlUseCase,
      ConsumerLoanCheckUseCase consumerLoanCheckUseCase,
      LoanRequestConfigModel configModel) {
    return new ConsentPresenter(rsAgreementHtmlUseCase, consumerLoanCheckUseCase, configModel);
  }
}

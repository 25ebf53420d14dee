/*
 * Builds the credit-cards presenter from an agreement model, a credit-list use case and a runtime
 * data provider; newInstance forwards the three arguments to the CreditCardsPresenter constructor
 * in the same order.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards;

import app.runtime.RuntimeDataProvider;
import app.credit.CreditListUseCase;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

public final class CreditCardsPresenterFactory implements dagger.internal.Factory<CreditCardsPresenter> {
  @Override
  public CreditCardsPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Callers must supply every dependency themselves, since get cannot produce a presenter.
   */
  public static CreditCardsPresenter newInstance(
      CreditCardRegistrationRsAgreementModel agreementModel, CreditListUseCase creditListUseCase,
      RuntimeDataProvider runtimeDataProvider) {
    return new CreditCardsPresenter(agreementModel, creditListUseCase, runtimeDataProvider);
  }
}

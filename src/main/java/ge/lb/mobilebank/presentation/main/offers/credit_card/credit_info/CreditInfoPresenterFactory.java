/*
 * Builds the credit-card agreement presenter from the agreement model, the config model and a
 * CreditCardAgreementFetcher. The two models match what CreditInfoAgreementModelFactory and
 * CreditInfoConfigModelFactory produce.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import app.credit.CreditCardAgreementFetcher;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

public final class CreditInfoPresenterFactory implements dagger.internal.Factory<CreditCardAgreementPresenter> {
  @Override
  public CreditCardAgreementPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * The three arguments go to the constructor positionally, in the order they are declared here.
   */
  public static CreditCardAgreementPresenter newInstance(
      CreditCardRegistrationRsAgreementModel agreementModel,
      NewCreditCardConfigModel configModel, CreditCardAgreementFetcher creditCardAgreementFetcher) {
    return new CreditCardAgreementPresenter(agreementModel, configModel, creditCardAgreementFetcher);
  }
}

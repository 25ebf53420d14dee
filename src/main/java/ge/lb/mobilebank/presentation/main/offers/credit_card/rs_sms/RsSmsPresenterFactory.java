/*
 * Creates RSSMSPresenter from the agreement model, the config model and a CreditCardOtpUseCase,
 * forwarded to its constructor in that order. The instance get carries no dependencies and always
 * throws UnsupportedOperationException; callers must use the static get overload.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms;

import app.credit.CreditCardOtpUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

public final class RsSmsPresenterFactory implements Factory<RSSMSPresenter> {
  @Override
  public RSSMSPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static RSSMSPresenter get(CreditCardRegistrationRsAgreementModel agreement,
      NewCreditCardConfigModel config, CreditCardOtpUseCase otpUseCase) {
    return new RSSMSPresenter(agreement, config, otpUseCase);
  }
}

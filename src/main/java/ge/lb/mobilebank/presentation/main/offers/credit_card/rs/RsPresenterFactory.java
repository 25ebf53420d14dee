/*
 * Builds RSAgreementPresenter from a config model plus the HTML and registration agreement
 * fetchers, passed to the constructor in that order. The instance get has nothing to build with
 * and throws UnsupportedOperationException, so only the static get overload is usable.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs;

import app.credit.CreditCardRegistrationAgreementFetcher;
import app.credit.CreditCardRsAgreementHtmlFetcher;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

public final class RsPresenterFactory implements Factory<RSAgreementPresenter> {
  @Override
  public RSAgreementPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static RSAgreementPresenter get(NewCreditCardConfigModel configModel,
      CreditCardRsAgreementHtmlFetcher htmlUseCase,
      CreditCardRegistrationAgreementFetcher registrationUseCase) {
    return new RSAgreementPresenter(configModel, htmlUseCase, registrationUseCase);
  }
}

/*
 * Builds CreditLimitsPresenter from an agreement model, a config model and a CommissionsFetcher,
 * passed straight to its constructor in that order. The factory stores no providers, so the
 * instance get cannot build anything and throws; callers must use the static get overload with all
 * three dependencies.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits;

import app.credit.CommissionsFetcher;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

public final class CreditLimitsFactory implements Factory<CreditLimitsPresenter> {
  @Override
  public CreditLimitsPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static CreditLimitsPresenter get(CreditCardRegistrationRsAgreementModel agreementModel,
      NewCreditCardConfigModel configModel, CommissionsFetcher commissionsUseCase) {
    return new CreditLimitsPresenter(agreementModel, configModel, commissionsUseCase);
  }
}

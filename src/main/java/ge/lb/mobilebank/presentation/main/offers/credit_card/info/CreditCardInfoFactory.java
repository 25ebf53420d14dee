/*
 * Creates CreditCardOfferInfoPresenter from a NewCreditCardConfigUseCase and a LocalDataProvider
 * through the static get overload. The no-argument get holds no dependencies and always throws
 * UnsupportedOperationException, so it must not be called.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.info;

import app.data.local.LocalDataProvider;
import app.credit.NewCreditCardConfigUseCase;

import dagger.internal.Factory;

public final class CreditCardInfoFactory implements Factory<CreditCardOfferInfoPresenter> {
  @Override
  public CreditCardOfferInfoPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static CreditCardOfferInfoPresenter get(NewCreditCardConfigUseCase interactor,
      LocalDataProvider dataProvider) {
    return new CreditCardOfferInfoPresenter(interactor, dataProvider);
  }
}

/*
 * Constructs NewCardDesignPresenter from a register request, two strings, a boolean and a
 * CreditCardProductsFetcher, forwarded to the constructor in the same order. Only the static get
 * overload works; the instance get has no dependencies and throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import app.credit.CreditCardProductsFetcher;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

public final class NewCardDesignModelFactory implements Factory<NewCardDesignPresenter> {
  @Override
  public NewCardDesignPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static NewCardDesignPresenter get(NewCreditCardRegisterRequest request, String mask,
      boolean flag, CreditCardProductsFetcher productsFetcher, String productId) {
    return new NewCardDesignPresenter(request, mask, flag, productsFetcher, productId);
  }
}

/*
 * Builds a CashbackPresenter from six providers: a CashbackCategoriesInteractor, a
 * CreditCardRegistrationUseCase, the NewCreditCardRegisterRequest, the selected
 * NewCreditCardSelectBrancheModel, an isRefinance boolean and a productId string. Each get pulls a
 * fresh value from every provider, so every call yields a new presenter. newInstance builds one
 * directly from values already in hand.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import dagger.internal.Factory;

import app.cashback.interactor.CashbackCategoriesInteractor;
import app.credit.CreditCardRegistrationUseCase;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel;

import javax.inject.Provider;

public final class CashbackRegisterFactory implements Factory<CashbackPresenter> {
  private final Provider<CashbackCategoriesInteractor> categoriesInteractor;

  private final Provider<CreditCardRegistrationUseCase> registerInteractor;

  private final Provider<NewCreditCardRegisterRequest> registerRequest;

  private final Provider<NewCreditCardSelectBrancheModel> selectedBranch;

  private final Provider<Boolean> isRefinance;

  private final Provider<String> productId;

  /**
   * The parameter order must match newInstance and the CashbackPresenter constructor, because get
   * forwards the values by position.
   */
  public CashbackRegisterFactory(Provider<CashbackCategoriesInteractor> categoriesInteractor,
      Provider<CreditCardRegistrationUseCase> registerInteractor,
      Provider<NewCreditCardRegisterRequest> registerRequest,
      Provider<NewCreditCardSelectBrancheModel> selectedBranch, Provider<Boolean> isRefinance,
      Provider<String> productId) {
    this.categoriesInteractor = categoriesInteractor;
    this.registerInteractor = registerInteractor;
    this.registerRequest = registerRequest;
    this.selectedBranch = selectedBranch;
    this.isRefinance = isRefinance;
    this.productId = productId;
  }

  @Override
  public CashbackPresenter get() {
    // Providers run in argument order, and a throw from one skips the rest. isRefinance.get()
    // returns a Boolean that is unboxed, so a null there throws NullPointerException.
    return newInstance(categoriesInteractor.get(), registerInteractor.get(), registerRequest.get(), selectedBranch.get(), isRefinance.get(), productId.get());
  }

  public static CashbackPresenter newInstance(CashbackCategoriesInteractor categoriesInteractor,
      CreditCardRegistrationUseCase registerInteractor, NewCreditCardRegisterRequest registerRequest,
      NewCreditCardSelectBrancheModel selectedBranch, boolean isRefinance, String productId) {
    return new CashbackPresenter(categoriesInteractor, registerInteractor, registerRequest, selectedBranch, isRefinance, productId);
  }
}

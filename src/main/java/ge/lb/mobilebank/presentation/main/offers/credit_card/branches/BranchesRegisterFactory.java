/*
 * Builds a BranchesPresenter from six providers: a CreditCardBranchesUseCase, a
 * NewCreditCardRegisterRequest, Strings named icon, phone and code, and an isRefinance boolean.
 * Every get pulls a fresh value from each provider and builds a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import app.credit.CreditCardBranchesUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class BranchesRegisterFactory implements Factory<BranchesPresenter> {
  private final Provider<CreditCardBranchesUseCase> registerInteractor;

  /**
   * The three Provider<String> fields share one type, so they are told apart only by their
   * position in the constructor and in newInstance. Swapping those arguments would still compile
   * but would pass the wrong strings.
   */
  private final Provider<String> icon;

  private final Provider<NewCreditCardRegisterRequest> registerRequest;

  private final Provider<String> phone;

  private final Provider<Boolean> isRefinance;

  private final Provider<String> code;

  public BranchesRegisterFactory(Provider<CreditCardBranchesUseCase> registerInteractor,
      Provider<String> icon, Provider<NewCreditCardRegisterRequest> registerRequest,
      Provider<String> phone, Provider<Boolean> isRefinance, Provider<String> code) {
    this.registerInteractor = registerInteractor;
    this.icon = icon;
    this.registerRequest = registerRequest;
    this.phone = phone;
    this.isRefinance = isRefinance;
    this.code = code;
  }

  @Override
  public BranchesPresenter get() {
    // Providers are queried in argument order, and an exception from one skips the rest. The
    // Boolean from isRefinance is unboxed, so a null there throws NullPointerException.
    return newInstance(registerInteractor.get(), icon.get(), registerRequest.get(), phone.get(), isRefinance.get(), code.get());
  }

  public static BranchesPresenter newInstance(CreditCardBranchesUseCase registerInteractor,
      String icon, NewCreditCardRegisterRequest registerRequest, String phone, boolean isRefinance,
      String code) {
    return new BranchesPresenter(registerInteractor, icon, registerRequest, phone, isRefinance, code);
  }
}

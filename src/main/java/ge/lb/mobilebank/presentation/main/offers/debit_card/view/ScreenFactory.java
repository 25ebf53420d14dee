/*
 * Creates a BranchPresenter for Dagger from a CreditCardBranchesUseCase, a DebitCardCallbacks and
 * a DebitCardData, then passes it together with a RuntimeDataProvider to RuntimeMembersInjector.
 * Every get() resolves all four providers and returns a new presenter. The static assemble builds
 * one without the member injection step.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view;

import app.credit.CreditCardBranchesUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class ScreenFactory implements dagger.internal.Factory<BranchPresenter> {
  /**
   * The argument each provider fills is fixed by the position of its value in assemble, not by the
   * field's name.
   */
  private final javax.inject.Provider<CreditCardBranchesUseCase> navigatorProvider;

  private final javax.inject.Provider<DebitCardCallbacks> routerProvider;

  private final javax.inject.Provider<DebitCardData> cardProvider;

  private final javax.inject.Provider<RuntimeDataProvider> injectorProvider;

  public ScreenFactory(javax.inject.Provider<CreditCardBranchesUseCase> navigatorProvider,
      javax.inject.Provider<DebitCardCallbacks> routerProvider, javax.inject.Provider<DebitCardData> cardProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.cardProvider = cardProvider;
    this.injectorProvider = injectorProvider;
  }

  public static ScreenFactory create(
      javax.inject.Provider<CreditCardBranchesUseCase> navigatorProvider,
      javax.inject.Provider<DebitCardCallbacks> routerProvider, javax.inject.Provider<DebitCardData> cardProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    return new ScreenFactory(navigatorProvider, routerProvider, cardProvider, injectorProvider);
  }

  /**
   * Order follows the BranchPresenter constructor: the branches use case, then the callbacks, then
   * the card data.
   */
  public static BranchPresenter assemble(CreditCardBranchesUseCase navigator,
      DebitCardCallbacks router, DebitCardData card) {
    return new BranchPresenter(navigator, router, card);
  }

  @Override
  public BranchPresenter get() {
    BranchPresenter instance = assemble(navigatorProvider.get(), routerProvider.get(), cardProvider.get());
    // Needs the built instance, so it cannot come before assemble. The presenter's constructor
    // therefore runs without what this call supplies.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

package ge.lb.mobilebank.presentation.main.offers.debit_card.view;

import app.credit.CreditCardBranchesUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

/**
 * Builds a BranchPresenter for each get(). Nothing is reused between calls, so each call gets
 * fresh values from every provider.
 */
public final class ScreenFactory implements e.b.Factory<BranchPresenter> {
  private final h.a.Provider<CreditCardBranchesUseCase> navigatorProvider;

  private final h.a.Provider<DebitCardCallbacks> routerProvider;

  private final h.a.Provider<DebitCardData> cardProvider;

  private final h.a.Provider<RuntimeDataProvider> injectorProvider;

  public ScreenFactory(h.a.Provider<CreditCardBranchesUseCase> navigatorProvider,
      h.a.Provider<DebitCardCallbacks> routerProvider, h.a.Provider<DebitCardData> cardProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.cardProvider = cardProvider;
    this.injectorProvider = injectorProvider;
  }

  public static ScreenFactory create(
      h.a.Provider<CreditCardBranchesUseCase> navigatorProvider,
      h.a.Provider<DebitCardCallbacks> routerProvider, h.a.Provider<DebitCardData> cardProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    return new ScreenFactory(navigatorProvider, routerProvider, cardProvider, injectorProvider);
  }

  /**
   * Keep the argument order in step with BranchPresenter's constructor. Navigator, router and card
   * are all reference types here, so a swap of two with the same type would not be caught by the
   * compiler.
   */
  public static BranchPresenter assemble(CreditCardBranchesUseCase navigator,
      DebitCardCallbacks router, DebitCardData card) {
    return new BranchPresenter(navigator, router, card);
  }

  @Override
  public BranchPresenter get() {
    // The providers are called left to right: navigator, router, then card.
    BranchPresenter instance = assemble(navigatorProvider.get(), routerProvider.get(), cardProvider.get());
    // The runtime provider is set only after the constructor returns, so BranchPresenter's
    // constructor must not rely on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

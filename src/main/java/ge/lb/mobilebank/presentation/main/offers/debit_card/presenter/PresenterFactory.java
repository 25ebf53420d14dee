package ge.lb.mobilebank.presentation.main.offers.debit_card.presenter;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.debitcard.GetDebitCardProducts;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;

/**
 * Builds a DebitCardInfoPresenter for each get(). It takes no card data, unlike the other
 * presenter factories here.
 */
public final class PresenterFactory implements e.b.Factory<DebitCardInfoPresenter> {
  private final h.a.Provider<GetDebitCardProducts> screenProvider;

  private final h.a.Provider<DebitCardCallbacks> navigatorProvider;

  private final h.a.Provider<RuntimeDataProvider> injectorProvider;

  public PresenterFactory(h.a.Provider<GetDebitCardProducts> screenProvider,
      h.a.Provider<DebitCardCallbacks> navigatorProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    this.screenProvider = screenProvider;
    this.navigatorProvider = navigatorProvider;
    this.injectorProvider = injectorProvider;
  }

  public static PresenterFactory create(
      h.a.Provider<GetDebitCardProducts> screenProvider,
      h.a.Provider<DebitCardCallbacks> navigatorProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    return new PresenterFactory(screenProvider, navigatorProvider, injectorProvider);
  }

  /**
   * The argument order must match DebitCardInfoPresenter's constructor: products use case, then
   * callbacks.
   */
  public static DebitCardInfoPresenter assemble(GetDebitCardProducts screen,
      DebitCardCallbacks navigator) {
    return new DebitCardInfoPresenter(screen, navigator);
  }

  @Override
  public DebitCardInfoPresenter get() {
    // The products provider is called before the callbacks provider.
    DebitCardInfoPresenter instance = assemble(screenProvider.get(), navigatorProvider.get());
    // The runtime provider is injected after construction, so DebitCardInfoPresenter's constructor
    // cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

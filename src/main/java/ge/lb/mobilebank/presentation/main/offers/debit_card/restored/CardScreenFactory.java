/*
 * Creates a DebitCardPresenter for Dagger from a DebitCardCallbacks, a GetCardImages and the
 * DebitCardData from its provider, then passes the new presenter with a RuntimeDataProvider to
 * RuntimeMembersInjector. A fresh presenter comes from every get(). The providers are resolved
 * only at that moment, so the card data is whatever the card provider yields at that call.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import f.a.a.e.a.debitcard.GetCardImages;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class CardScreenFactory implements dagger.internal.Factory<DebitCardPresenter> {
  private final javax.inject.Provider<DebitCardCallbacks> navigatorProvider;

  private final javax.inject.Provider<GetCardImages> screenProvider;

  private final javax.inject.Provider<DebitCardData> cardProvider;

  private final javax.inject.Provider<RuntimeDataProvider> injectorProvider;

  public CardScreenFactory(javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<GetCardImages> screenProvider, javax.inject.Provider<DebitCardData> cardProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.screenProvider = screenProvider;
    this.cardProvider = cardProvider;
    this.injectorProvider = injectorProvider;
  }

  public static CardScreenFactory create(
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<GetCardImages> screenProvider, javax.inject.Provider<DebitCardData> cardProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    return new CardScreenFactory(navigatorProvider, screenProvider, cardProvider, injectorProvider);
  }

  /**
   * Parameter order matches the DebitCardPresenter constructor: callbacks, then the image use
   * case, then the card data.
   */
  public static DebitCardPresenter assemble(DebitCardCallbacks navigator, GetCardImages screen,
      DebitCardData card) {
    return new DebitCardPresenter(navigator, screen, card);
  }

  @Override
  public DebitCardPresenter get() {
    // Providers are called left to right, so the callbacks are resolved before the images and the
    // card data.
    DebitCardPresenter instance = assemble(navigatorProvider.get(), screenProvider.get(), cardProvider.get());
    // Runs after construction, so the RuntimeDataProvider is handed over only once the presenter
    // exists.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

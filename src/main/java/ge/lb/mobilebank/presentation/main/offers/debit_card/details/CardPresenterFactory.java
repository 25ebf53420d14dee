package ge.lb.mobilebank.presentation.main.offers.debit_card.details;

import app.account.usecase.GetRemoteAccountsUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

/**
 * Builds a CardDetailsPresenter for each get(). Field names do not match their types: cardProvider
 * holds the SessionFlowInteractor and screenProvider holds the accounts use case.
 */
public final class CardPresenterFactory implements e.b.Factory<CardDetailsPresenter> {
  private final h.a.Provider<SessionFlowInteractor> cardProvider;

  private final h.a.Provider<GetRemoteAccountsUseCase> screenProvider;

  private final h.a.Provider<DebitCardCallbacks> navigatorProvider;

  private final h.a.Provider<DebitCardData> cardModelProvider;

  private final h.a.Provider<RuntimeDataProvider> injectorProvider;

  public CardPresenterFactory(h.a.Provider<SessionFlowInteractor> cardProvider,
      h.a.Provider<GetRemoteAccountsUseCase> screenProvider,
      h.a.Provider<DebitCardCallbacks> navigatorProvider,
      h.a.Provider<DebitCardData> cardModelProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    this.cardProvider = cardProvider;
    this.screenProvider = screenProvider;
    this.navigatorProvider = navigatorProvider;
    this.cardModelProvider = cardModelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static CardPresenterFactory create(
      h.a.Provider<SessionFlowInteractor> cardProvider,
      h.a.Provider<GetRemoteAccountsUseCase> screenProvider,
      h.a.Provider<DebitCardCallbacks> navigatorProvider,
      h.a.Provider<DebitCardData> cardModelProvider,
      h.a.Provider<RuntimeDataProvider> injectorProvider) {
    return new CardPresenterFactory(cardProvider, screenProvider, navigatorProvider, cardModelProvider, injectorProvider);
  }

  /**
   * The argument order must match CardDetailsPresenter's constructor: session interactor, accounts
   * use case, callbacks, then card data.
   */
  public static CardDetailsPresenter assemble(SessionFlowInteractor card,
      GetRemoteAccountsUseCase screen, DebitCardCallbacks navigator, DebitCardData cardModel) {
    return new CardDetailsPresenter(card, screen, navigator, cardModel);
  }

  @Override
  public CardDetailsPresenter get() {
    // The four providers are called in constructor order, and each call yields a fresh value.
    CardDetailsPresenter instance = assemble(cardProvider.get(), screenProvider.get(), navigatorProvider.get(), cardModelProvider.get());
    // The runtime provider is set only after construction, so CardDetailsPresenter's constructor
    // must not depend on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

/*
 * Builds a CardDetailsPresenter for Dagger from four injected collaborators, then hands it to
 * RuntimeMembersInjector together with a RuntimeDataProvider. Each get() makes a new presenter.
 * The static create and assemble methods build the factory or the presenter without an existing
 * factory instance. Five providers are held, one per dependency, and each is queried only when
 * get() runs.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details;

import app.account.usecase.GetRemoteAccountsUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class CardPresenterFactory implements dagger.internal.Factory<CardDetailsPresenter> {
  /**
   * The constructor argument each provider feeds is set by the position of its value in assemble,
   * whatever the field is called.
   */
  private final javax.inject.Provider<SessionFlowInteractor> cardProvider;

  private final javax.inject.Provider<GetRemoteAccountsUseCase> screenProvider;

  private final javax.inject.Provider<DebitCardCallbacks> navigatorProvider;

  private final javax.inject.Provider<DebitCardData> cardModelProvider;

  private final javax.inject.Provider<RuntimeDataProvider> injectorProvider;

  public CardPresenterFactory(javax.inject.Provider<SessionFlowInteractor> cardProvider,
      javax.inject.Provider<GetRemoteAccountsUseCase> screenProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<DebitCardData> cardModelProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    this.cardProvider = cardProvider;
    this.screenProvider = screenProvider;
    this.navigatorProvider = navigatorProvider;
    this.cardModelProvider = cardModelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static CardPresenterFactory create(
      javax.inject.Provider<SessionFlowInteractor> cardProvider,
      javax.inject.Provider<GetRemoteAccountsUseCase> screenProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<DebitCardData> cardModelProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    return new CardPresenterFactory(cardProvider, screenProvider, navigatorProvider, cardModelProvider, injectorProvider);
  }

  /**
   * Argument order follows the CardDetailsPresenter constructor. The RuntimeDataProvider is not
   * passed here and is added afterwards in get().
   */
  public static CardDetailsPresenter assemble(SessionFlowInteractor card,
      GetRemoteAccountsUseCase screen, DebitCardCallbacks navigator, DebitCardData cardModel) {
    return new CardDetailsPresenter(card, screen, navigator, cardModel);
  }

  @Override
  public CardDetailsPresenter get() {
    // Java evaluates the four provider calls left to right, so the session interactor is obtained
    // first and the card data last.
    CardDetailsPresenter instance = assemble(cardProvider.get(), screenProvider.get(), navigatorProvider.get(), cardModelProvider.get());
    // Runs only after the constructor returns, so whatever this injector supplies is not available
    // while CardDetailsPresenter is being constructed.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

/*
 * Builds a RenewalPresenter for Dagger from a GetCardImages, a SessionFlowInteractor, a
 * DebitCardCallbacks and a DebitCardData, then passes the instance and a RuntimeDataProvider to
 * RuntimeMembersInjector. get() resolves all five providers and creates a new presenter each time.
 * The static create and assemble methods let a component build either the factory or the presenter
 * directly.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.debitcard.GetCardImages;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class RestorePresenterFactory implements dagger.internal.Factory<RenewalPresenter> {
  /**
   * What each provider feeds is fixed by where its value lands in assemble, which follows the
   * RenewalPresenter constructor order.
   */
  private final javax.inject.Provider<GetCardImages> screenProvider;

  private final javax.inject.Provider<SessionFlowInteractor> cardProvider;

  private final javax.inject.Provider<DebitCardCallbacks> navigatorProvider;

  private final javax.inject.Provider<DebitCardData> cardModelProvider;

  private final javax.inject.Provider<RuntimeDataProvider> injectorProvider;

  public RestorePresenterFactory(javax.inject.Provider<GetCardImages> screenProvider,
      javax.inject.Provider<SessionFlowInteractor> cardProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<DebitCardData> cardModelProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    this.screenProvider = screenProvider;
    this.cardProvider = cardProvider;
    this.navigatorProvider = navigatorProvider;
    this.cardModelProvider = cardModelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static RestorePresenterFactory create(javax.inject.Provider<GetCardImages> screenProvider,
      javax.inject.Provider<SessionFlowInteractor> cardProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<DebitCardData> cardModelProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    return new RestorePresenterFactory(screenProvider, cardProvider, navigatorProvider, cardModelProvider, injectorProvider);
  }

  /**
   * The RuntimeDataProvider is left out here and reaches the presenter only through the injector
   * call in get().
   */
  public static RenewalPresenter assemble(GetCardImages screen, SessionFlowInteractor card,
      DebitCardCallbacks navigator, DebitCardData cardModel) {
    return new RenewalPresenter(screen, card, navigator, cardModel);
  }

  @Override
  public RenewalPresenter get() {
    // Arguments are evaluated left to right, so the images are resolved first and the card data
    // last.
    RenewalPresenter instance = assemble(screenProvider.get(), cardProvider.get(), navigatorProvider.get(), cardModelProvider.get());
    // Must run after assemble, since it works on the finished instance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

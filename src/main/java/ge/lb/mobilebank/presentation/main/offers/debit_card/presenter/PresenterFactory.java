/*
 * Builds a DebitCardInfoPresenter for Dagger. get() takes a GetDebitCardProducts and a
 * DebitCardCallbacks from their providers, constructs the presenter through assemble, then passes
 * it with a RuntimeDataProvider to RuntimeMembersInjector. Each call yields a new presenter.
 * Unlike the details and renewal factories, no DebitCardData is needed here.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.presenter;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.debitcard.GetDebitCardProducts;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;

public final class PresenterFactory implements dagger.internal.Factory<DebitCardInfoPresenter> {
  private final javax.inject.Provider<GetDebitCardProducts> screenProvider;

  private final javax.inject.Provider<DebitCardCallbacks> navigatorProvider;

  private final javax.inject.Provider<RuntimeDataProvider> injectorProvider;

  public PresenterFactory(javax.inject.Provider<GetDebitCardProducts> screenProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    this.screenProvider = screenProvider;
    this.navigatorProvider = navigatorProvider;
    this.injectorProvider = injectorProvider;
  }

  public static PresenterFactory create(
      javax.inject.Provider<GetDebitCardProducts> screenProvider,
      javax.inject.Provider<DebitCardCallbacks> navigatorProvider,
      javax.inject.Provider<RuntimeDataProvider> injectorProvider) {
    return new PresenterFactory(screenProvider, navigatorProvider, injectorProvider);
  }

  /**
   * Only the two constructor arguments are taken. The RuntimeDataProvider goes in through the
   * member injector in get().
   */
  public static DebitCardInfoPresenter assemble(GetDebitCardProducts screen,
      DebitCardCallbacks navigator) {
    return new DebitCardInfoPresenter(screen, navigator);
  }

  @Override
  public DebitCardInfoPresenter get() {
    DebitCardInfoPresenter instance = assemble(screenProvider.get(), navigatorProvider.get());
    // Must follow assemble, since it needs the finished instance, so it reaches the presenter only
    // after its constructor has run.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}

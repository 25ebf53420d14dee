/*
 * Builds RenameCardPresenter from a card name, a card id and an UpdateP2PCardNameUseCase, then
 * sets its runtime provider through RuntimeMembersInjector. Construction comes first and injection
 * second, so the presenter's constructor runs before the RuntimeDataProvider is set.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename;

import app.runtime.RuntimeDataProvider;
import app.belbevo.usecase.UpdateP2PCardNameUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PCardRenamePresenterFactory implements Factory<RenameCardPresenter> {
  private final Provider<String> nameProvider;

  private final Provider<Long> cardIdProvider;

  /**
   * Holds the source of the UpdateP2PCardNameUseCase, which providePresenter receives as its
   * parameter view.
   */
  private final Provider<UpdateP2PCardNameUseCase> stateProvider;

  private final Provider<RuntimeDataProvider> interactorProvider;

  public P2PCardRenamePresenterFactory(Provider<String> nameProvider,
      Provider<Long> cardIdProvider, Provider<UpdateP2PCardNameUseCase> stateProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    this.nameProvider = nameProvider;
    this.cardIdProvider = cardIdProvider;
    this.stateProvider = stateProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The Long from cardIdProvider is unboxed into the long parameter, so a null Long would throw a
   * NullPointerException at this call.
   */
  @Override
  public RenameCardPresenter get() {
    RenameCardPresenter instance = providePresenter(
        nameProvider.get(), cardIdProvider.get(), stateProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, interactorProvider.get());
    return instance;
  }

  public static P2PCardRenamePresenterFactory create(Provider<String> nameProvider,
      Provider<Long> cardIdProvider, Provider<UpdateP2PCardNameUseCase> stateProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    return new P2PCardRenamePresenterFactory(nameProvider, cardIdProvider, stateProvider, interactorProvider);
  }

  /**
   * Only constructs the presenter and leaves the runtime provider unset, so callers outside get()
   * must inject it themselves.
   */
  public static RenameCardPresenter providePresenter(String name, long cardId,
      UpdateP2PCardNameUseCase view) {
    return new RenameCardPresenter(name, cardId, view);
  }
}

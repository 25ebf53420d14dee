/*
 * Builds P2PSelectCardPresenter from a card list, two card models and two booleans, then sets its
 * runtime provider through RuntimeMembersInjector. Two pairs of inputs share a type, P2PCardModel
 * and Boolean. Only their order in the constructor and in providePresenter keeps them apart, and
 * swapping two same-typed arguments would still compile.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import java.util.ArrayList;

import javax.inject.Provider;

public final class P2PSelectPresenterFactory implements Factory<P2PSelectCardPresenter> {
  private final Provider<ArrayList<P2PCardModel>> cardsProvider;

  private final Provider<P2PCardModel> cardProvider;

  /**
   * Has the same type as cardProvider; providePresenter receives its value third, as selectedCard.
   */
  private final Provider<P2PCardModel> selectedCardProvider;

  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Boolean> secondFlagProvider;

  private final Provider<RuntimeDataProvider> interactorProvider;

  public P2PSelectPresenterFactory(Provider<ArrayList<P2PCardModel>> cardsProvider,
      Provider<P2PCardModel> cardProvider,
      Provider<P2PCardModel> selectedCardProvider, Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    this.cardsProvider = cardsProvider;
    this.cardProvider = cardProvider;
    this.selectedCardProvider = selectedCardProvider;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The five arguments are evaluated left to right, so the providers are asked in field order. A
   * null Boolean from either flag provider would throw a NullPointerException when unboxed for
   * providePresenter.
   */
  @Override
  public P2PSelectCardPresenter get() {
    P2PSelectCardPresenter instance = providePresenter(
        cardsProvider.get(), cardProvider.get(), selectedCardProvider.get(), firstFlagProvider.get(), secondFlagProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, interactorProvider.get());
    return instance;
  }

  public static P2PSelectPresenterFactory create(
      Provider<ArrayList<P2PCardModel>> cardsProvider,
      Provider<P2PCardModel> cardProvider,
      Provider<P2PCardModel> selectedCardProvider,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    return new P2PSelectPresenterFactory(cardsProvider, cardProvider, selectedCardProvider, firstFlagProvider, secondFlagProvider, interactorProvider);
  }

  /**
   * Only constructs the presenter; the runtime provider stays unset unless the caller injects it,
   * as get() does.
   */
  public static P2PSelectCardPresenter providePresenter(ArrayList<P2PCardModel> cards,
      P2PCardModel cardToSwap, P2PCardModel selectedCard, boolean selectingFirst,
      boolean selectingSecond) {
    return new P2PSelectCardPresenter(cards, cardToSwap, selectedCard, selectingFirst, selectingSecond);
  }
}

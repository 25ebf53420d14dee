package ge.lb.mobilebank.presentation.main.gpay.card_selection;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.CardModel;

import h.a.a;

import java.util.ArrayList;

/**
 * Builds a CardSelectionPresenter from the card list, then injects the runtime data provider into
 * it. Each get() call produces a new presenter.
 */
public final class CardListFactory implements c_2<CardSelectionPresenter> {
    private final a<ArrayList<CardModel>> cardsProvider;

    private final a<RuntimeDataProvider> helperProvider;

    public CardListFactory(a<ArrayList<CardModel>> cardsProvider, a<RuntimeDataProvider> helperProvider) {
        this.cardsProvider = cardsProvider;
        this.helperProvider = helperProvider;
    }

    public static CardListFactory create(a<ArrayList<CardModel>> cardsProvider, a<RuntimeDataProvider> helperProvider) {
        return new CardListFactory(cardsProvider, helperProvider);
    }

    /**
     * Constructs the presenter only. Callers of this method must inject the runtime provider
     * themselves, as get() does.
     */
    public static CardSelectionPresenter newCardList(ArrayList<CardModel> cards) {
        return new CardSelectionPresenter(cards);
    }

    @Override
    public CardSelectionPresenter get() {
        CardSelectionPresenter instance = newCardList(cardsProvider.get());
        // Injection runs after construction, so the presenter's constructor cannot rely on the
        // injected provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, helperProvider.get());
        return instance;
    }
}

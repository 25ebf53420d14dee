/*
 * Creates a CardSelectionPresenter from an ArrayList of CardModel, then injects a
 * RuntimeDataProvider into the finished presenter through RuntimeMembersInjector. Each get()
 * builds a new presenter and resolves both providers again; the card list is passed on without a
 * null check here.
 */
package ge.lb.mobilebank.presentation.main.gpay.card_selection;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class CardListFactory implements Factory<CardSelectionPresenter> {
    private final Provider<ArrayList<CardModel>> cardsProvider;

    private final Provider<RuntimeDataProvider> helperProvider;

    public CardListFactory(Provider<ArrayList<CardModel>> cardsProvider, Provider<RuntimeDataProvider> helperProvider) {
        this.cardsProvider = cardsProvider;
        this.helperProvider = helperProvider;
    }

    public static CardListFactory create(Provider<ArrayList<CardModel>> cardsProvider, Provider<RuntimeDataProvider> helperProvider) {
        return new CardListFactory(cardsProvider, helperProvider);
    }

    /**
     * Takes only the card list; the runtime provider is no constructor argument and must be set
     * afterwards, as get() does.
     */
    public static CardSelectionPresenter newCardList(ArrayList<CardModel> cards) {
        return new CardSelectionPresenter(cards);
    }

    @Override
    public CardSelectionPresenter get() {
        CardSelectionPresenter instance = newCardList(cardsProvider.get());
        // Member injection follows construction, so the presenter's constructor cannot use the
        // runtime provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, helperProvider.get());
        return instance;
    }
}

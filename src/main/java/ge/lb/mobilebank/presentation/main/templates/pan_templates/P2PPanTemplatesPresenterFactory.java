/*
 * Builds a P2PPanTemplatesPresenter in two steps. providePresenter passes GetP2PPanTemplates,
 * DeleteP2PPanTemplates, the card list and the selected card to the constructor, and get then
 * hands the RuntimeDataProvider to RuntimeMembersInjector for the base presenter. Every dependency
 * is held as a Provider and resolved only inside get, so each call yields a new presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import app.runtime.RuntimeDataProvider;
import app.belbevo.usecase.GetP2PPanTemplates;
import app.belbevo.usecase.DeleteP2PPanTemplates;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import java.util.ArrayList;

public final class P2PPanTemplatesPresenterFactory implements Factory<P2PPanTemplatesPresenter> {

    private final javax.inject.Provider<GetP2PPanTemplates> interactor;

    /**
     * Supplies the DeleteP2PPanTemplates instance that is passed second to the presenter
     * constructor.
     */
    private final javax.inject.Provider<DeleteP2PPanTemplates> view;

    private final javax.inject.Provider<ArrayList<P2PCardModel>> cards;

    private final javax.inject.Provider<P2PCardModel> selectedCard;

    /**
     * router supplies the RuntimeDataProvider, which is not a constructor argument and is set on
     * the presenter only after construction.
     */
    private final javax.inject.Provider<RuntimeDataProvider> router;

    public P2PPanTemplatesPresenterFactory(
            javax.inject.Provider<GetP2PPanTemplates> interactor,
            javax.inject.Provider<DeleteP2PPanTemplates> view,
            javax.inject.Provider<ArrayList<P2PCardModel>> cards,
            javax.inject.Provider<P2PCardModel> selectedCard,
            javax.inject.Provider<RuntimeDataProvider> router) {
        this.interactor = interactor;
        this.view = view;
        this.cards = cards;
        this.selectedCard = selectedCard;
        this.router = router;
    }

    public static P2PPanTemplatesPresenterFactory create(
            javax.inject.Provider<GetP2PPanTemplates> interactor,
            javax.inject.Provider<DeleteP2PPanTemplates> view,
            javax.inject.Provider<ArrayList<P2PCardModel>> cards,
            javax.inject.Provider<P2PCardModel> selectedCard,
            javax.inject.Provider<RuntimeDataProvider> router) {
        return new P2PPanTemplatesPresenterFactory(interactor, view, cards, selectedCard, router);
    }

    /**
     * Takes already resolved values and builds the presenter without the RuntimeDataProvider, so a
     * presenter made by calling this directly lacks that member until it is injected.
     */
    public static P2PPanTemplatesPresenter providePresenter(
            GetP2PPanTemplates interactor,
            DeleteP2PPanTemplates view,
            ArrayList<P2PCardModel> cards,
            P2PCardModel selectedCard) {
        return new P2PPanTemplatesPresenter(interactor, view, cards, selectedCard);
    }

    @Override
    public P2PPanTemplatesPresenter get() {
        // Java evaluates these arguments left to right, so interactor, view, cards and
        // selectedCard are resolved in that order. An exception from any of them stops the build
        // before router.get() is reached.
        P2PPanTemplatesPresenter instance =
                providePresenter(interactor.get(), view.get(), cards.get(), selectedCard.get());
        // inject the base presenter's members
        RuntimeMembersInjector.injectRuntimeProvider(instance, router.get());
        return instance;
    }
}

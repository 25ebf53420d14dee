/*
 * Builds the PanTemplateDetailsPresenter from seven providers. The update and add template use
 * cases, the pan template model, the source card, the card list and the target card become
 * constructor arguments. The RuntimeDataProvider is injected into the finished presenter through
 * RuntimeMembersInjector. The model, cards and list have the types the sibling factories read from
 * the screen's extras Bundle. Each get() queries every provider once and constructs a new
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.belbevo.usecase.AddP2PPanTemplate;
import app.belbevo.usecase.UpdateP2PPanTemplateUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PanTemplateDetailsPresenterFactory implements Factory<PanTemplateDetailsPresenter> {
    private final Provider<UpdateP2PPanTemplateUseCase> updateTemplateProvider;
    private final Provider<AddP2PPanTemplate> addTemplateProvider;
    private final Provider<P2PPanTemplateModel> panTemplateProvider;
    /**
     * Source and target cards share the type P2PCardModel, so the compiler cannot catch them being
     * swapped. The source is the fourth constructor argument and the target is the sixth.
     */
    private final Provider<P2PCardModel> sourceCardProvider;
    private final Provider<ArrayList<P2PCardModel>> cardListProvider;
    private final Provider<P2PCardModel> targetCardProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public PanTemplateDetailsPresenterFactory(Provider<UpdateP2PPanTemplateUseCase> updateTemplateProvider, Provider<AddP2PPanTemplate> addTemplateProvider, Provider<P2PPanTemplateModel> panTemplateProvider, Provider<P2PCardModel> sourceCardProvider, Provider<ArrayList<P2PCardModel>> cardListProvider, Provider<P2PCardModel> targetCardProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.updateTemplateProvider = updateTemplateProvider;
        this.addTemplateProvider = addTemplateProvider;
        this.panTemplateProvider = panTemplateProvider;
        this.sourceCardProvider = sourceCardProvider;
        this.cardListProvider = cardListProvider;
        this.targetCardProvider = targetCardProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static PanTemplateDetailsPresenterFactory create(Provider<UpdateP2PPanTemplateUseCase> updateTemplateProvider, Provider<AddP2PPanTemplate> addTemplateProvider, Provider<P2PPanTemplateModel> panTemplateProvider, Provider<P2PCardModel> sourceCardProvider, Provider<ArrayList<P2PCardModel>> cardListProvider, Provider<P2PCardModel> targetCardProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new PanTemplateDetailsPresenterFactory(updateTemplateProvider, addTemplateProvider, panTemplateProvider, sourceCardProvider, cardListProvider, targetCardProvider, runtimeDataProvider);
    }

    /**
     * p2PCardModel is the source card and p2PCardModel2 is the target card, matching the order in
     * which get() passes them. The method only constructs the presenter and does no runtime
     * injection.
     */
    public static PanTemplateDetailsPresenter providePanTemplateDetailsPresenter(UpdateP2PPanTemplateUseCase updateP2PPanTemplateUseCase, AddP2PPanTemplate addP2PPanTemplate, P2PPanTemplateModel p2PPanTemplateModel, P2PCardModel p2PCardModel, ArrayList<P2PCardModel> arrayList, P2PCardModel p2PCardModel2) {
        return new PanTemplateDetailsPresenter(updateP2PPanTemplateUseCase, addP2PPanTemplate, p2PPanTemplateModel, p2PCardModel, arrayList, p2PCardModel2);
    }

    @Override
    public PanTemplateDetailsPresenter get() {
        // The card list sits between the two cards in the argument order. Moving either card's
        // position must be mirrored in providePanTemplateDetailsPresenter and the constructor.
        PanTemplateDetailsPresenter providePanTemplateDetailsPresenter = providePanTemplateDetailsPresenter(this.updateTemplateProvider.get(), this.addTemplateProvider.get(), this.panTemplateProvider.get(), this.sourceCardProvider.get(), this.cardListProvider.get(), this.targetCardProvider.get());
        // Injected after the constructor returns, on the instance that is then returned.
        RuntimeMembersInjector.injectRuntimeProvider(providePanTemplateDetailsPresenter, this.runtimeDataProvider.get());
        return providePanTemplateDetailsPresenter;
    }
}

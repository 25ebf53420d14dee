/*
 * Builds P2PTransferPresenter from three use cases, a card list and a single card, then sets its
 * runtime data provider. get resolves all five constructor values from their providers, constructs
 * the presenter through newInstance, and only then calls
 * RuntimeMembersInjector.injectRuntimeProvider. Because of that order, the runtime provider is not
 * yet set while the presenter's constructor runs.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer;

import app.feature.base.RuntimeMembersInjector;

import app.belbevo.usecase.GetBelbeVoUseCase;
import app.belbevo.usecase.GetP2PConfiguration;
import app.belbevo.usecase.TransferP2P;

import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class P2PTransferPresenterFactory implements dagger.internal.Factory<P2PTransferPresenter> {
    /**
     * Despite the field names, these three providers supply the GetBelbeVoUseCase,
     * GetP2PConfiguration and TransferP2P use cases, passed in that order as the first three
     * constructor arguments.
     */
    private final Provider<GetBelbeVoUseCase> interactorProvider;
    private final Provider<GetP2PConfiguration> repositoryProvider;
    private final Provider<TransferP2P> mapperProvider;
    private final Provider<ArrayList<P2PCardModel>> cardsProvider;
    private final Provider<P2PCardModel> cardProvider;
    /**
     * Supplies the RuntimeDataProvider, which is injected only after construction and is not a
     * constructor argument.
     */
    private final Provider<RuntimeDataProvider> injectorProvider;

    public P2PTransferPresenterFactory(Provider<GetBelbeVoUseCase> interactorProvider, Provider<GetP2PConfiguration> repositoryProvider, Provider<TransferP2P> mapperProvider, Provider<ArrayList<P2PCardModel>> cardsProvider, Provider<P2PCardModel> cardProvider, Provider<RuntimeDataProvider> injectorProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.cardsProvider = cardsProvider;
        this.cardProvider = cardProvider;
        this.injectorProvider = injectorProvider;
    }

    public static P2PTransferPresenterFactory create(Provider<GetBelbeVoUseCase> interactorProvider, Provider<GetP2PConfiguration> repositoryProvider, Provider<TransferP2P> mapperProvider, Provider<ArrayList<P2PCardModel>> cardsProvider, Provider<P2PCardModel> cardProvider, Provider<RuntimeDataProvider> injectorProvider) {
        return new P2PTransferPresenterFactory(interactorProvider, repositoryProvider, mapperProvider, cardsProvider, cardProvider, injectorProvider);
    }

    /**
     * Performs no member injection: a presenter built directly here has no runtime provider until
     * injectRuntimeProvider is called on it.
     */
    public static P2PTransferPresenter newInstance(GetBelbeVoUseCase interactor, GetP2PConfiguration repository, TransferP2P mapper, ArrayList<P2PCardModel> cards, P2PCardModel card) {
        return new P2PTransferPresenter(interactor, repository, mapper, cards, card);
    }

    @Override
    public P2PTransferPresenter get() {
        // Each call builds a new presenter and calls every provider again; the argument order must
        // match the constructor: the three use cases, then the card list, then the card.
        P2PTransferPresenter presenter = newInstance(interactorProvider.get(), repositoryProvider.get(), mapperProvider.get(), cardsProvider.get(), cardProvider.get());
        RuntimeMembersInjector.injectRuntimeProvider(presenter, injectorProvider.get());
        return presenter;
    }
}

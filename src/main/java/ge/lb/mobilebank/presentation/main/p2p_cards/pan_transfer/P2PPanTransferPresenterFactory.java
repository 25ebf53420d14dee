/*
 * Assembles P2PPanTransferPresenter in two steps: providePresenter constructs it from six values,
 * then get() hands it to RuntimeMembersInjector together with a RuntimeDataProvider. The order
 * matters, because the runtime provider is set only after construction, so the presenter's
 * constructor cannot rely on it. The card list, card and template arrive through providers of the
 * same types that the Bundle-reading factories in this package return.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.belbevo.usecase.GetBelbeVoUseCase;
import app.belbevo.usecase.GetP2PConfiguration;
import app.belbevo.usecase.TransferP2PByPan;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Builds the pan-transfer presenter from three use cases and the values read from the extras, then
 * sets its runtime provider. The field names do not match the types they hold, so go by the types:
 * viewProvider supplies GetBelbeVoUseCase, stateProvider GetP2PConfiguration, navigatorProvider
 * TransferP2PByPan.
 */
public final class P2PPanTransferPresenterFactory implements Factory<P2PPanTransferPresenter> {
  /**
   * Providers are stored rather than values, so each get() pulls fresh instances from them.
   */
  private final Provider<GetBelbeVoUseCase> viewProvider;

  private final Provider<GetP2PConfiguration> stateProvider;

  private final Provider<TransferP2PByPan> navigatorProvider;

  private final Provider<ArrayList<P2PCardModel>> cardsProvider;

  private final Provider<P2PCardModel> cardProvider;

  private final Provider<P2PPanTemplateModel> templateProvider;

  /**
   * Source of the RuntimeDataProvider, which is used only in get(), after the presenter exists.
   */
  private final Provider<RuntimeDataProvider> interactorProvider;

  public P2PPanTransferPresenterFactory(Provider<GetBelbeVoUseCase> viewProvider,
      Provider<GetP2PConfiguration> stateProvider,
      Provider<TransferP2PByPan> navigatorProvider,
      Provider<ArrayList<P2PCardModel>> cardsProvider,
      Provider<P2PCardModel> cardProvider, Provider<P2PPanTemplateModel> templateProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    this.viewProvider = viewProvider;
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
    this.cardsProvider = cardsProvider;
    this.cardProvider = cardProvider;
    this.templateProvider = templateProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Asks all seven providers once per call. The six arguments are evaluated left to right, then
   * interactorProvider is called. The method builds a new presenter with new on every call.
   */
  @Override
  public P2PPanTransferPresenter get() {
    P2PPanTransferPresenter instance = providePresenter(
        viewProvider.get(), stateProvider.get(), navigatorProvider.get(), cardsProvider.get(), cardProvider.get(), templateProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, interactorProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; both only keep the providers, so nothing is fetched
   * until get() runs.
   */
  public static P2PPanTransferPresenterFactory create(
      Provider<GetBelbeVoUseCase> viewProvider,
      Provider<GetP2PConfiguration> stateProvider,
      Provider<TransferP2PByPan> navigatorProvider,
      Provider<ArrayList<P2PCardModel>> cardsProvider,
      Provider<P2PCardModel> cardProvider, Provider<P2PPanTemplateModel> templateProvider,
      Provider<RuntimeDataProvider> interactorProvider) {
    return new P2PPanTransferPresenterFactory(viewProvider, stateProvider, navigatorProvider, cardsProvider, cardProvider, templateProvider, interactorProvider);
  }

  /**
   * Constructs the presenter without setting its runtime provider, so a caller using this method
   * directly must call RuntimeMembersInjector.injectRuntimeProvider itself, as get() does. The
   * parameters view, state and navigator hold the same use-case types as their fields.
   */
  public static P2PPanTransferPresenter providePresenter(GetBelbeVoUseCase view,
      GetP2PConfiguration state, TransferP2PByPan navigator, ArrayList<P2PCardModel> cards,
      P2PCardModel card, P2PPanTemplateModel template) {
    return new P2PPanTransferPresenter(view, state, navigator, cards, card, template);
  }
}

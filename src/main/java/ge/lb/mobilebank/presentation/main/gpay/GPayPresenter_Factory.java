/*
 * Builds GpayTwoFactorPresenter instances for injection. get() draws one value from each of ten
 * providers and passes them by position to the presenter constructor through newInstance. It then
 * gives the RuntimeDataProvider from viewProvider to RuntimeMembersInjector on the built instance.
 * The card list and the two flags can come from the GPayModule factories in this package, which
 * read them from GPayActivity. Every get() call builds a new presenter.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.android.gms.tapandpay.TapAndPayClient;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetProvisionalDataUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.CardModel;

import java.util.ArrayList;

public final class GPayPresenter_Factory implements Factory<GpayTwoFactorPresenter> {
  private final Provider<ArrayList<CardModel>> cardsProvider;

  /**
   * Both flag providers have type Provider<Boolean>, so swapping isEnabledProvider and
   * isVisibleProvider in create or the constructor would compile without error.
   */
  private final Provider<Boolean> isEnabledProvider;

  private final Provider<Boolean> isVisibleProvider;

  /**
   * Supplies the TapAndPayClient passed as the fourth constructor argument.
   */
  private final Provider<TapAndPayClient> settingsProvider;

  private final Provider<LocalDataProvider> serviceProvider;

  private final Provider<ValidationSignatureInfoUseCase> repositoryProvider;

  private final Provider<GetProvisionalDataUseCase> interactorProvider;

  private final Provider<SendTwoFactorResetCardPinUseCase> navigatorProvider;

  private final Provider<ApproveValidationSignatureUseCase> useCaseProvider;

  private final Provider<GetUserCredentialsInteractor> resourcesProvider;

  /**
   * Holds the RuntimeDataProvider, which is set on the presenter after construction rather than
   * passed to it; the name does not describe it.
   */
  private final Provider<RuntimeDataProvider> viewProvider;

  public GPayPresenter_Factory(Provider<ArrayList<CardModel>> cardsProvider,
      Provider<Boolean> isEnabledProvider, Provider<Boolean> isVisibleProvider,
      Provider<TapAndPayClient> settingsProvider, Provider<LocalDataProvider> serviceProvider,
      Provider<ValidationSignatureInfoUseCase> repositoryProvider,
      Provider<GetProvisionalDataUseCase> interactorProvider,
      Provider<SendTwoFactorResetCardPinUseCase> navigatorProvider,
      Provider<ApproveValidationSignatureUseCase> useCaseProvider,
      Provider<GetUserCredentialsInteractor> resourcesProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    this.cardsProvider = cardsProvider;
    this.isEnabledProvider = isEnabledProvider;
    this.isVisibleProvider = isVisibleProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.useCaseProvider = useCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor.
   */
  public static GPayPresenter_Factory create(Provider<ArrayList<CardModel>> cardsProvider,
      Provider<Boolean> isEnabledProvider, Provider<Boolean> isVisibleProvider,
      Provider<TapAndPayClient> settingsProvider, Provider<LocalDataProvider> serviceProvider,
      Provider<ValidationSignatureInfoUseCase> repositoryProvider,
      Provider<GetProvisionalDataUseCase> interactorProvider,
      Provider<SendTwoFactorResetCardPinUseCase> navigatorProvider,
      Provider<ApproveValidationSignatureUseCase> useCaseProvider,
      Provider<GetUserCredentialsInteractor> resourcesProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    return new GPayPresenter_Factory(cardsProvider, isEnabledProvider, isVisibleProvider, settingsProvider, serviceProvider, repositoryProvider, interactorProvider, navigatorProvider, useCaseProvider, resourcesProvider, viewProvider);
  }

  /**
   * isEnabled stays a boxed Boolean while isVisible is a primitive boolean, matching how get()
   * passes them. This method does not perform the runtime injection.
   */
  public static GpayTwoFactorPresenter newInstance(ArrayList<CardModel> cards, Boolean isEnabled,
      boolean isVisible, TapAndPayClient settings, LocalDataProvider service,
      ValidationSignatureInfoUseCase repository, GetProvisionalDataUseCase interactor,
      SendTwoFactorResetCardPinUseCase navigator, ApproveValidationSignatureUseCase useCase,
      GetUserCredentialsInteractor resources) {
    return new GpayTwoFactorPresenter(cards, isEnabled, isVisible, settings, service, repository, interactor, navigator, useCase, resources);
  }

  @Override
  public GpayTwoFactorPresenter get() {
    // isVisibleProvider.get() is unboxed with booleanValue(), so a null from that provider would
    // throw NullPointerException here, whereas a null isEnabled would reach the constructor as is.
    GpayTwoFactorPresenter instance = newInstance(cardsProvider.get(), isEnabledProvider.get(), isVisibleProvider.get().booleanValue(), settingsProvider.get(), serviceProvider.get(), repositoryProvider.get(), interactorProvider.get(), navigatorProvider.get(), useCaseProvider.get(), resourcesProvider.get());
    // Runs after newInstance because it writes into the constructed presenter.
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    return instance;
  }
}

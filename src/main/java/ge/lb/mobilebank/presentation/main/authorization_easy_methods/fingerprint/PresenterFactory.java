/*
 * Builds a CreatePiggyBankDepositPresenter from a LocalDataProvider, a GetSessionInteractor and an
 * InitializeBiometricEasyLoginInteractor. It then sets a RuntimeDataProvider on the presenter
 * through RuntimeMembersInjector. Each get() queries all four providers and returns a new
 * presenter, while the constructor only stores the providers.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetSessionInteractor;
import app.user.interactor.InitializeBiometricEasyLoginInteractor;
import app.feature.base.RuntimeMembersInjector;

public final class PresenterFactory implements dagger.internal.Factory<CreatePiggyBankDepositPresenter> {
  private final javax.inject.Provider<LocalDataProvider> apiService;

  private final javax.inject.Provider<GetSessionInteractor> interactor;

  /**
   * Holds the InitializeBiometricEasyLoginInteractor that is passed as the presenter's third
   * constructor argument.
   */
  private final javax.inject.Provider<InitializeBiometricEasyLoginInteractor> router;

  private final javax.inject.Provider<RuntimeDataProvider> analytics;

  public PresenterFactory(javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<GetSessionInteractor> interactor,
      javax.inject.Provider<InitializeBiometricEasyLoginInteractor> router,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    this.apiService = apiService;
    this.interactor = interactor;
    this.router = router;
    this.analytics = analytics;
  }

  public static PresenterFactory create(javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<GetSessionInteractor> interactor,
      javax.inject.Provider<InitializeBiometricEasyLoginInteractor> router,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    return new PresenterFactory(apiService, interactor, router, analytics);
  }

  /**
   * Builds the presenter without the runtime provider step, which only get() performs.
   */
  public static CreatePiggyBankDepositPresenter provideInstance(LocalDataProvider apiService,
      GetSessionInteractor interactor, InitializeBiometricEasyLoginInteractor router) {
    return new CreatePiggyBankDepositPresenter(apiService, interactor, router);
  }

  @Override
  public CreatePiggyBankDepositPresenter get() {
    // Providers are called left to right, so the data provider is requested before the two
    // interactors.
    CreatePiggyBankDepositPresenter instance = provideInstance(apiService.get(), interactor.get(), router.get());
    // Needs the constructed instance, so it must stay after provideInstance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

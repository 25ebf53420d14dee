/*
 * Builds a PinCodePresenter from a single LocalDataProvider, then hands it to
 * RuntimeMembersInjector together with a RuntimeDataProvider. A fresh presenter is made on each
 * get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

public final class ViewModelFactory implements dagger.internal.Factory<PinCodePresenter> {
  private final javax.inject.Provider<LocalDataProvider> apiService;

  private final javax.inject.Provider<RuntimeDataProvider> analytics;

  public ViewModelFactory(javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    this.apiService = apiService;
    this.analytics = analytics;
  }

  public static ViewModelFactory create(javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    return new ViewModelFactory(apiService, analytics);
  }

  /**
   * Takes only the constructor dependency; callers that use it directly skip the runtime provider
   * injection done in get().
   */
  public static PinCodePresenter provideInstance(LocalDataProvider apiService) {
    return new PinCodePresenter(apiService);
  }

  @Override
  public PinCodePresenter get() {
    PinCodePresenter instance = provideInstance(apiService.get());
    // Placed after construction because it operates on the built instance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

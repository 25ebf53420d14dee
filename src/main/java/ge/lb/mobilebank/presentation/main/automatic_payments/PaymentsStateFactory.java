/*
 * Builds an AutomaticPaymentsPresenter from two boolean flags, a LocalDataProvider and a
 * SyncBillingUseCase, then injects a RuntimeDataProvider through RuntimeMembersInjector. Each
 * get() queries the providers in parameter order and constructs a new presenter. Only then does it
 * fetch the runtime provider.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import transfer.usecase.SyncBillingUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class PaymentsStateFactory implements dagger.internal.Factory<AutomaticPaymentsPresenter> {
  /**
   * Unboxed when passed to provideInstance; a null from this provider or from isRequired makes
   * get() throw NullPointerException before any presenter is built.
   */
  private final javax.inject.Provider<Boolean> isEnabled;

  private final javax.inject.Provider<Boolean> isRequired;

  private final javax.inject.Provider<LocalDataProvider> apiService;

  /**
   * Holds the SyncBillingUseCase, which is passed as the presenter's fourth argument.
   */
  private final javax.inject.Provider<SyncBillingUseCase> state;

  private final javax.inject.Provider<RuntimeDataProvider> analytics;

  public PaymentsStateFactory(javax.inject.Provider<Boolean> isEnabled, javax.inject.Provider<Boolean> isRequired,
      javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<SyncBillingUseCase> state,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    this.isEnabled = isEnabled;
    this.isRequired = isRequired;
    this.apiService = apiService;
    this.state = state;
    this.analytics = analytics;
  }

  public static PaymentsStateFactory create(javax.inject.Provider<Boolean> isEnabled,
      javax.inject.Provider<Boolean> isRequired, javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<SyncBillingUseCase> state,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    return new PaymentsStateFactory(isEnabled, isRequired, apiService, state, analytics);
  }

  /**
   * Builds the presenter without the runtime provider injection that get() adds afterwards.
   */
  public static AutomaticPaymentsPresenter provideInstance(boolean isEnabled, boolean isRequired,
      LocalDataProvider apiService, SyncBillingUseCase state) {
    return new AutomaticPaymentsPresenter(isEnabled, isRequired, apiService, state);
  }

  @Override
  public AutomaticPaymentsPresenter get() {
    AutomaticPaymentsPresenter instance = provideInstance(isEnabled.get(), isRequired.get(), apiService.get(), state.get());
    // Has to follow construction because it acts on the new instance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

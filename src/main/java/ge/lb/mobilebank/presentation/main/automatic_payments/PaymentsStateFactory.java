package ge.lb.mobilebank.presentation.main.automatic_payments;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import transfer.usecase.SyncBillingUseCase;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds an AutomaticPaymentsPresenter from two flags, local data and a billing sync use case,
 * then injects the runtime provider.
 */
public final class PaymentsStateFactory implements e.b.c_2<AutomaticPaymentsPresenter> {
  private final h.a.a<Boolean> isEnabled;

  private final h.a.a<Boolean> isRequired;

  private final h.a.a<LocalDataProvider> apiService;

  private final h.a.a<SyncBillingUseCase> state;

  private final h.a.a<RuntimeDataProvider> analytics;

  public PaymentsStateFactory(h.a.a<Boolean> isEnabled, h.a.a<Boolean> isRequired,
      h.a.a<LocalDataProvider> apiService,
      h.a.a<SyncBillingUseCase> state,
      h.a.a<RuntimeDataProvider> analytics) {
    this.isEnabled = isEnabled;
    this.isRequired = isRequired;
    this.apiService = apiService;
    this.state = state;
    this.analytics = analytics;
  }

  public static PaymentsStateFactory create(h.a.a<Boolean> isEnabled,
      h.a.a<Boolean> isRequired, h.a.a<LocalDataProvider> apiService,
      h.a.a<SyncBillingUseCase> state,
      h.a.a<RuntimeDataProvider> analytics) {
    return new PaymentsStateFactory(isEnabled, isRequired, apiService, state, analytics);
  }

  /**
   * The two booleans share a type, so swapping isEnabled and isRequired compiles silently; keep
   * their order matched to the constructor.
   */
  public static AutomaticPaymentsPresenter provideInstance(boolean isEnabled, boolean isRequired,
      LocalDataProvider apiService, SyncBillingUseCase state) {
    return new AutomaticPaymentsPresenter(isEnabled, isRequired, apiService, state);
  }

  @Override
  public AutomaticPaymentsPresenter get() {
    // Each Boolean provider is unboxed here, so a null from either one throws a
    // NullPointerException.
    AutomaticPaymentsPresenter instance = provideInstance(isEnabled.get(), isRequired.get(), apiService.get(), state.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

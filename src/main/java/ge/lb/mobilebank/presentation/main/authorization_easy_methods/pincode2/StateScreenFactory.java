package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

/**
 * Builds the second flow's PinCodePresenter from seven values, then injects the runtime provider.
 */
public final class StateScreenFactory implements e.b.c_2<PinCodePresenter> {
  private final h.a.a<String> title;

  private final h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener;

  /**
   * Field names here do not match their types; apiService holds the error log interactor and
   * analytics holds the local data provider.
   */
  private final h.a.a<SendErrorLogInteractor> apiService;

  private final h.a.a<LocalDataProvider> analytics;

  private final h.a.a<InitializePincodeEasyLoginInteractor> formatter;

  private final h.a.a<ApproveValidationSignatureUseCase> preferences;

  private final h.a.a<GetUserCredentialsInteractor> cache;

  private final h.a.a<RuntimeDataProvider> state;

  public StateScreenFactory(h.a.a<String> title,
      h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      h.a.a<SendErrorLogInteractor> apiService,
      h.a.a<LocalDataProvider> analytics,
      h.a.a<InitializePincodeEasyLoginInteractor> formatter,
      h.a.a<ApproveValidationSignatureUseCase> preferences,
      h.a.a<GetUserCredentialsInteractor> cache,
      h.a.a<RuntimeDataProvider> state) {
    this.title = title;
    this.listener = listener;
    this.apiService = apiService;
    this.analytics = analytics;
    this.formatter = formatter;
    this.preferences = preferences;
    this.cache = cache;
    this.state = state;
  }

  public static StateScreenFactory create(h.a.a<String> title,
      h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      h.a.a<SendErrorLogInteractor> apiService,
      h.a.a<LocalDataProvider> analytics,
      h.a.a<InitializePincodeEasyLoginInteractor> formatter,
      h.a.a<ApproveValidationSignatureUseCase> preferences,
      h.a.a<GetUserCredentialsInteractor> cache,
      h.a.a<RuntimeDataProvider> state) {
    return new StateScreenFactory(title, listener, apiService, analytics, formatter, preferences, cache, state);
  }

  /**
   * Parameter order follows the PinCodePresenter constructor: title, mode, error log interactor,
   * local data provider, then the rest.
   */
  public static PinCodePresenter provideInstance(String title,
      AuthorizationEasyMethodsActivity.PinCodeMode listener, SendErrorLogInteractor apiService,
      LocalDataProvider analytics, InitializePincodeEasyLoginInteractor formatter,
      ApproveValidationSignatureUseCase preferences, GetUserCredentialsInteractor cache) {
    return new PinCodePresenter(title, listener, apiService, analytics, formatter, preferences, cache);
  }

  @Override
  public PinCodePresenter get() {
    PinCodePresenter instance = provideInstance(title.get(), listener.get(), apiService.get(), analytics.get(), formatter.get(), preferences.get(), cache.get());
    // The runtime provider comes from the field named state and is set only after construction.
    RuntimeMembersInjector.injectRuntimeProvider(instance, state.get());
    return instance;
  }
}

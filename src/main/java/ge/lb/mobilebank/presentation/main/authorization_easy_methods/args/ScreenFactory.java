package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

/**
 * Builds a PinCodeEnterPresenter from eleven constructor values and then injects the runtime
 * provider.
 */
public final class ScreenFactory implements e.b.c_2<PinCodeEnterPresenter> {
  private final h.a.a<Boolean> enabled;

  private final h.a.a<String> title;

  private final h.a.a<String> subtitle;

  /**
   * Despite its name this field supplies the pin code mode, passed fourth to the presenter.
   */
  private final h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener;

  private final h.a.a<LogoutInteractor> config;

  private final h.a.a<SendErrorLogInteractor> settings;

  private final h.a.a<LocalDataProvider> apiService;

  private final h.a.a<InitializePincodeEasyLoginInteractor> formatter;

  private final h.a.a<ValidateEasyLoginInteractor> validator;

  private final h.a.a<ApproveValidationSignatureUseCase> preferences;

  private final h.a.a<GetUserCredentialsInteractor> cache;

  private final h.a.a<RuntimeDataProvider> analytics;

  public ScreenFactory(h.a.a<Boolean> enabled, h.a.a<String> title,
      h.a.a<String> subtitle,
      h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      h.a.a<LogoutInteractor> config, h.a.a<SendErrorLogInteractor> settings,
      h.a.a<LocalDataProvider> apiService,
      h.a.a<InitializePincodeEasyLoginInteractor> formatter,
      h.a.a<ValidateEasyLoginInteractor> validator,
      h.a.a<ApproveValidationSignatureUseCase> preferences,
      h.a.a<GetUserCredentialsInteractor> cache,
      h.a.a<RuntimeDataProvider> analytics) {
    this.enabled = enabled;
    this.title = title;
    this.subtitle = subtitle;
    this.listener = listener;
    this.config = config;
    this.settings = settings;
    this.apiService = apiService;
    this.formatter = formatter;
    this.validator = validator;
    this.preferences = preferences;
    this.cache = cache;
    this.analytics = analytics;
  }

  public static ScreenFactory create(h.a.a<Boolean> enabled, h.a.a<String> title,
      h.a.a<String> subtitle,
      h.a.a<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      h.a.a<LogoutInteractor> config, h.a.a<SendErrorLogInteractor> settings,
      h.a.a<LocalDataProvider> apiService,
      h.a.a<InitializePincodeEasyLoginInteractor> formatter,
      h.a.a<ValidateEasyLoginInteractor> validator,
      h.a.a<ApproveValidationSignatureUseCase> preferences,
      h.a.a<GetUserCredentialsInteractor> cache,
      h.a.a<RuntimeDataProvider> analytics) {
    return new ScreenFactory(enabled, title, subtitle, listener, config, settings, apiService, formatter, validator, preferences, cache, analytics);
  }

  /**
   * Argument order must match the PinCodeEnterPresenter constructor exactly; enabled, title and
   * subtitle come first, then the mode and the interactors.
   */
  public static PinCodeEnterPresenter provideInstance(boolean enabled, String title, String subtitle,
      AuthorizationEasyMethodsActivity.PinCodeMode pinCodeMode, LogoutInteractor config,
      SendErrorLogInteractor settings, LocalDataProvider apiService,
      InitializePincodeEasyLoginInteractor formatter, ValidateEasyLoginInteractor validator,
      ApproveValidationSignatureUseCase preferences, GetUserCredentialsInteractor cache) {
    return new PinCodeEnterPresenter(enabled, title, subtitle, pinCodeMode, config, settings, apiService, formatter, validator, preferences, cache);
  }

  @Override
  public PinCodeEnterPresenter get() {
    // All eleven providers are resolved left to right on each call, so every presenter gets its
    // own freshly resolved values.
    PinCodeEnterPresenter instance = provideInstance(enabled.get(), title.get(), subtitle.get(), listener.get(), config.get(), settings.get(), apiService.get(), formatter.get(), validator.get(), preferences.get(), cache.get());
    // The analytics provider is left out of the constructor and set here, after the instance
    // exists.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

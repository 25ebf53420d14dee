/*
 * Builds a PinCodeEnterPresenter from eleven constructor values, then sets one more value on it
 * after construction. Each get() pulls every constructor dependency from its provider and passes
 * them in order to provideInstance. It then hands the new presenter and a RuntimeDataProvider to
 * RuntimeMembersInjector. Field names do not follow the types they hold: config holds a
 * LogoutInteractor, settings a SendErrorLogInteractor and apiService a LocalDataProvider, so match
 * providers by type when changing the wiring.
 */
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

public final class ScreenFactory implements dagger.internal.Factory<PinCodeEnterPresenter> {
  /**
   * This value is unboxed to a primitive when passed to provideInstance, so a provider that
   * returns null makes get() throw NullPointerException.
   */
  private final javax.inject.Provider<Boolean> enabled;

  private final javax.inject.Provider<String> title;

  private final javax.inject.Provider<String> subtitle;

  /**
   * Feeds the pinCodeMode parameter of provideInstance and so the fourth argument of the presenter
   * constructor.
   */
  private final javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener;

  private final javax.inject.Provider<LogoutInteractor> config;

  private final javax.inject.Provider<SendErrorLogInteractor> settings;

  private final javax.inject.Provider<LocalDataProvider> apiService;

  private final javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter;

  private final javax.inject.Provider<ValidateEasyLoginInteractor> validator;

  private final javax.inject.Provider<ApproveValidationSignatureUseCase> preferences;

  private final javax.inject.Provider<GetUserCredentialsInteractor> cache;

  /**
   * Not a constructor argument: it is used only after construction, in the RuntimeMembersInjector
   * call in get().
   */
  private final javax.inject.Provider<RuntimeDataProvider> analytics;

  /**
   * Only stores the providers; none is called until get(), so creating this factory creates no
   * dependencies.
   */
  public ScreenFactory(javax.inject.Provider<Boolean> enabled, javax.inject.Provider<String> title,
      javax.inject.Provider<String> subtitle,
      javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      javax.inject.Provider<LogoutInteractor> config, javax.inject.Provider<SendErrorLogInteractor> settings,
      javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter,
      javax.inject.Provider<ValidateEasyLoginInteractor> validator,
      javax.inject.Provider<ApproveValidationSignatureUseCase> preferences,
      javax.inject.Provider<GetUserCredentialsInteractor> cache,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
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

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ScreenFactory create(javax.inject.Provider<Boolean> enabled, javax.inject.Provider<String> title,
      javax.inject.Provider<String> subtitle,
      javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      javax.inject.Provider<LogoutInteractor> config, javax.inject.Provider<SendErrorLogInteractor> settings,
      javax.inject.Provider<LocalDataProvider> apiService,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter,
      javax.inject.Provider<ValidateEasyLoginInteractor> validator,
      javax.inject.Provider<ApproveValidationSignatureUseCase> preferences,
      javax.inject.Provider<GetUserCredentialsInteractor> cache,
      javax.inject.Provider<RuntimeDataProvider> analytics) {
    return new ScreenFactory(enabled, title, subtitle, listener, config, settings, apiService, formatter, validator, preferences, cache, analytics);
  }

  /**
   * Lets callers that already hold the values build a presenter directly. Calling this alone skips
   * the RuntimeMembersInjector step that get() performs afterwards.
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
    // Java evaluates arguments left to right, so the providers are queried in parameter order, and
    // a provider that throws stops every later one from being called.
    PinCodeEnterPresenter instance = provideInstance(enabled.get(), title.get(), subtitle.get(), listener.get(), config.get(), settings.get(), apiService.get(), formatter.get(), validator.get(), preferences.get(), cache.get());
    // Runs after construction because it needs the finished instance; the RuntimeDataProvider is
    // fetched only at this point.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analytics.get());
    return instance;
  }
}

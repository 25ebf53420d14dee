/*
 * Builds a PinCodePresenter from a title string, a pin code mode, a SendErrorLogInteractor, a
 * LocalDataProvider, an InitializePincodeEasyLoginInteractor, an ApproveValidationSignatureUseCase
 * and a GetUserCredentialsInteractor. Each get() pulls all seven constructor values in order and
 * constructs the presenter. Only afterwards does it fetch the RuntimeDataProvider and pass both to
 * RuntimeMembersInjector.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

public final class StateScreenFactory implements dagger.internal.Factory<PinCodePresenter> {
  private final javax.inject.Provider<String> title;

  private final javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener;

  /**
   * Holds the SendErrorLogInteractor, which is the presenter's third constructor argument.
   */
  private final javax.inject.Provider<SendErrorLogInteractor> apiService;

  /**
   * Holds the LocalDataProvider passed as the fourth constructor argument; the RuntimeDataProvider
   * used for injection is kept in state.
   */
  private final javax.inject.Provider<LocalDataProvider> analytics;

  private final javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter;

  private final javax.inject.Provider<ApproveValidationSignatureUseCase> preferences;

  private final javax.inject.Provider<GetUserCredentialsInteractor> cache;

  /**
   * Used only in get() after construction and never passed to the constructor.
   */
  private final javax.inject.Provider<RuntimeDataProvider> state;

  /**
   * Stores providers only; nothing is fetched until get().
   */
  public StateScreenFactory(javax.inject.Provider<String> title,
      javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      javax.inject.Provider<SendErrorLogInteractor> apiService,
      javax.inject.Provider<LocalDataProvider> analytics,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter,
      javax.inject.Provider<ApproveValidationSignatureUseCase> preferences,
      javax.inject.Provider<GetUserCredentialsInteractor> cache,
      javax.inject.Provider<RuntimeDataProvider> state) {
    this.title = title;
    this.listener = listener;
    this.apiService = apiService;
    this.analytics = analytics;
    this.formatter = formatter;
    this.preferences = preferences;
    this.cache = cache;
    this.state = state;
  }

  public static StateScreenFactory create(javax.inject.Provider<String> title,
      javax.inject.Provider<AuthorizationEasyMethodsActivity.PinCodeMode> listener,
      javax.inject.Provider<SendErrorLogInteractor> apiService,
      javax.inject.Provider<LocalDataProvider> analytics,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> formatter,
      javax.inject.Provider<ApproveValidationSignatureUseCase> preferences,
      javax.inject.Provider<GetUserCredentialsInteractor> cache,
      javax.inject.Provider<RuntimeDataProvider> state) {
    return new StateScreenFactory(title, listener, apiService, analytics, formatter, preferences, cache, state);
  }

  /**
   * Direct builder without the RuntimeMembersInjector step that get() adds.
   */
  public static PinCodePresenter provideInstance(String title,
      AuthorizationEasyMethodsActivity.PinCodeMode listener, SendErrorLogInteractor apiService,
      LocalDataProvider analytics, InitializePincodeEasyLoginInteractor formatter,
      ApproveValidationSignatureUseCase preferences, GetUserCredentialsInteractor cache) {
    return new PinCodePresenter(title, listener, apiService, analytics, formatter, preferences, cache);
  }

  @Override
  public PinCodePresenter get() {
    // Arguments are evaluated left to right, so title is requested first and cache last; if one
    // provider throws, later ones are not called and no presenter is created.
    PinCodePresenter instance = provideInstance(title.get(), listener.get(), apiService.get(), analytics.get(), formatter.get(), preferences.get(), cache.get());
    // Must follow construction because it works on the new instance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, state.get());
    return instance;
  }
}

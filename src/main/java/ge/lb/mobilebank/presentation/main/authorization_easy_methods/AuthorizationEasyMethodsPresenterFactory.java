/*
 * Assembles an AuthorizationEasyMethodsPresenter for Dagger from ten providers. Nine values go to
 * the constructor through newInstance. The tenth, a RuntimeDataProvider, is injected into the
 * built instance afterwards by RuntimeMembersInjector. create and the constructor only store
 * providers; each get() resolves them again and returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.interactor.registration.GetSmsCodeInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.trusteddevices.api.CurrentLoginDevice;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsPresenterFactory implements Factory<AuthorizationEasyMethodsPresenter> {
  /**
   * Three Provider<Boolean> and two Provider<String> fields share types, so the compiler cannot
   * catch two of them being swapped in create or in the constructor. Each is tied to its presenter
   * parameter only by position; for example, isEnabled is the first argument and flag the fourth
   * in newInstance.
   */
  private final Provider<Boolean> isEnabledProvider;

  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  private final Provider<Boolean> flagProvider;

  private final Provider<Boolean> codeProvider;

  private final Provider<LocalDataProvider> localDataProvider;

  private final Provider<CurrentLoginDevice> loginDeviceProvider;

  private final Provider<GetSmsCodeInteractor> smsCodeInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  /**
   * This one is not a constructor argument; get() uses it only after the presenter exists.
   */
  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  public AuthorizationEasyMethodsPresenterFactory(Provider<Boolean> isEnabledProvider,
      Provider<String> titleProvider, Provider<String> subtitleProvider,
      Provider<Boolean> flagProvider, Provider<Boolean> codeProvider,
      Provider<LocalDataProvider> localDataProvider,
      Provider<CurrentLoginDevice> loginDeviceProvider,
      Provider<GetSmsCodeInteractor> smsCodeInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.isEnabledProvider = isEnabledProvider;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.flagProvider = flagProvider;
    this.codeProvider = codeProvider;
    this.localDataProvider = localDataProvider;
    this.loginDeviceProvider = loginDeviceProvider;
    this.smsCodeInteractorProvider = smsCodeInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  public static AuthorizationEasyMethodsPresenterFactory create(
      Provider<Boolean> isEnabledProvider, Provider<String> titleProvider,
      Provider<String> subtitleProvider, Provider<Boolean> flagProvider,
      Provider<Boolean> codeProvider, Provider<LocalDataProvider> localDataProvider,
      Provider<CurrentLoginDevice> loginDeviceProvider,
      Provider<GetSmsCodeInteractor> smsCodeInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new AuthorizationEasyMethodsPresenterFactory(isEnabledProvider, titleProvider, subtitleProvider, flagProvider, codeProvider, localDataProvider, loginDeviceProvider, smsCodeInteractorProvider, logoutInteractorProvider, runtimeDataProvider);
  }

  /**
   * Takes already resolved values and builds the presenter directly. It skips the runtime-provider
   * injection that get() adds afterwards.
   */
  public static AuthorizationEasyMethodsPresenter newInstance(boolean isEnabled, String title,
      String subtitle, boolean flag, boolean code, LocalDataProvider localDataProvider,
      CurrentLoginDevice loginDeviceProvider, GetSmsCodeInteractor smsCodeInteractorProvider,
      LogoutInteractor logoutInteractorProvider) {
    return new AuthorizationEasyMethodsPresenter(isEnabled, title, subtitle, flag, code, localDataProvider, loginDeviceProvider, smsCodeInteractorProvider, logoutInteractorProvider);
  }

  @Override
  public AuthorizationEasyMethodsPresenter get() {
    // booleanValue() turns each Boolean into the primitive the constructor expects. A flag
    // provider that yields Boolean.TRUE passes true, while one that yields null throws
    // NullPointerException before the presenter is built.
    AuthorizationEasyMethodsPresenter instance = newInstance(isEnabledProvider.get().booleanValue(), titleProvider.get(), subtitleProvider.get(), flagProvider.get().booleanValue(), codeProvider.get().booleanValue(), localDataProvider.get(), loginDeviceProvider.get(), smsCodeInteractorProvider.get(), logoutInteractorProvider.get());
    // Sets the runtime provider on the finished instance, so the presenter's constructor runs
    // without it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }
}

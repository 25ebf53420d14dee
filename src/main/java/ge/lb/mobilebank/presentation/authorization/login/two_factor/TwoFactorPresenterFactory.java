/*
 * Builds a TwoFactorAuthPresenter from nine providers. get pulls two Strings, two Booleans and
 * four interactors, passes them to the static provide method to construct the presenter, and only
 * then injects the RuntimeDataProvider into the finished object. Each provider is queried once per
 * get, so every presenter receives the values current at that moment. The constructor and create
 * only store the providers; nothing is fetched until get runs.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import app.runtime.RuntimeDataProvider;
import app.interactor.registration.GetSmsCodeInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.LoginInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorPresenterFactory implements Factory<TwoFactorAuthPresenter> {
  /**
   * The two String providers share a type, as do the two Boolean providers, so the constructor and
   * create tell first from second only by argument position; swapping them still compiles and
   * silently exchanges the values.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<Boolean> firstBooleanProvider;

  private final Provider<Boolean> secondBooleanProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider;

  private final Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<RuntimeDataProvider> runtimeDataProviderProvider;

  public TwoFactorPresenterFactory(Provider<String> firstStringProvider,
      Provider<Boolean> firstBooleanProvider, Provider<Boolean> secondBooleanProvider,
      Provider<String> secondStringProvider, Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider,
      Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProviderProvider) {
    this.firstStringProvider = firstStringProvider;
    this.firstBooleanProvider = firstBooleanProvider;
    this.secondBooleanProvider = secondBooleanProvider;
    this.secondStringProvider = secondStringProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.getSmsCodeInteractorProvider = getSmsCodeInteractorProvider;
    this.getUserCredentialsInteractorProvider = getUserCredentialsInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.runtimeDataProviderProvider = runtimeDataProviderProvider;
  }

  @Override
  public TwoFactorAuthPresenter get() {
    // The Boolean values are unboxed into provide's primitive parameters, so a provider returning
    // null throws NullPointerException here, before the presenter exists.
    TwoFactorAuthPresenter instance = provide(firstStringProvider.get(), firstBooleanProvider.get(), secondBooleanProvider.get(), secondStringProvider.get(), logoutInteractorProvider.get(), getSmsCodeInteractorProvider.get(), getUserCredentialsInteractorProvider.get(), loginInteractorProvider.get());
    // The runtime data provider is not a constructor argument and is set only after construction,
    // so the presenter's constructor cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProviderProvider.get());
    return instance;
  }

  public static TwoFactorPresenterFactory create(Provider<String> firstStringProvider,
      Provider<Boolean> firstBooleanProvider, Provider<Boolean> secondBooleanProvider,
      Provider<String> secondStringProvider, Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider,
      Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProviderProvider) {
    return new TwoFactorPresenterFactory(firstStringProvider, firstBooleanProvider, secondBooleanProvider, secondStringProvider, logoutInteractorProvider, getSmsCodeInteractorProvider, getUserCredentialsInteractorProvider, loginInteractorProvider, runtimeDataProviderProvider);
  }

  /**
   * Free of Dagger types, so a presenter can be built without any providers; a caller using it
   * directly gets an instance whose runtime data provider has not been injected.
   */
  public static TwoFactorAuthPresenter provide(String firstString, boolean firstBoolean,
      boolean secondBoolean, String secondString, LogoutInteractor logoutInteractor,
      GetSmsCodeInteractor getSmsCodeInteractor,
      GetUserCredentialsInteractor getUserCredentialsInteractor,
      LoginInteractor loginInteractor) {
    return new TwoFactorAuthPresenter(firstString, firstBoolean, secondBoolean, secondString, logoutInteractor, getSmsCodeInteractor, getUserCredentialsInteractor, loginInteractor);
  }
}

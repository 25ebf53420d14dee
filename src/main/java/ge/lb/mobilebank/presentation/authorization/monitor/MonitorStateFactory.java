/*
 * Builds a MonitorAuthorisationPresenter from ten providers. get fetches the approval-method list,
 * two Strings, two Booleans and four interactors, constructs the presenter through the static
 * provideState, and then injects the RuntimeDataProvider into it. Each provider is asked once per
 * get, so the activity-derived strings and flags reflect the moment of construction. The
 * constructor and create only store the providers and fetch nothing.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import ge.lb.mobilebank.data.models.network.base.ApproveMethods;

import app.runtime.RuntimeDataProvider;
import app.interactor.registration.GetSmsCodeInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.LoginInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

public final class MonitorStateFactory implements Factory<MonitorAuthorisationPresenter> {
  /**
   * The list from this provider becomes the presenter's first argument, a parameter the two-factor
   * presenter does not take.
   */
  private final Provider<ArrayList<ApproveMethods>> approveMethodsProvider;

  /**
   * The two String providers, and likewise the two Boolean providers, are told apart only by
   * parameter position, so a swap compiles and silently exchanges the values.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<Boolean> firstBooleanProvider;

  private final Provider<Boolean> secondBooleanProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<RuntimeDataProvider> runtimeDataProviderProvider;

  public MonitorStateFactory(Provider<ArrayList<ApproveMethods>> approveMethodsProvider,
      Provider<String> firstStringProvider, Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider, Provider<String> secondStringProvider,
      Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProviderProvider) {
    this.approveMethodsProvider = approveMethodsProvider;
    this.firstStringProvider = firstStringProvider;
    this.firstBooleanProvider = firstBooleanProvider;
    this.secondBooleanProvider = secondBooleanProvider;
    this.secondStringProvider = secondStringProvider;
    this.getSmsCodeInteractorProvider = getSmsCodeInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.getUserCredentialsInteractorProvider = getUserCredentialsInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.runtimeDataProviderProvider = runtimeDataProviderProvider;
  }

  @Override
  public MonitorAuthorisationPresenter get() {
    // The Boolean values are unboxed into provideState's primitive parameters, so a provider
    // returning null throws NullPointerException before any presenter is built.
    MonitorAuthorisationPresenter instance = provideState(approveMethodsProvider.get(), firstStringProvider.get(), firstBooleanProvider.get(), secondBooleanProvider.get(), secondStringProvider.get(), getSmsCodeInteractorProvider.get(), loginInteractorProvider.get(), getUserCredentialsInteractorProvider.get(), logoutInteractorProvider.get());
    // Runtime data reaches the presenter only after construction, so its constructor cannot rely
    // on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProviderProvider.get());
    return instance;
  }

  public static MonitorStateFactory create(
      Provider<ArrayList<ApproveMethods>> approveMethodsProvider,
      Provider<String> firstStringProvider, Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider, Provider<String> secondStringProvider,
      Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<GetUserCredentialsInteractor> getUserCredentialsInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RuntimeDataProvider> runtimeDataProviderProvider) {
    return new MonitorStateFactory(approveMethodsProvider, firstStringProvider, firstBooleanProvider, secondBooleanProvider, secondStringProvider, getSmsCodeInteractorProvider, loginInteractorProvider, getUserCredentialsInteractorProvider, logoutInteractorProvider, runtimeDataProviderProvider);
  }

  /**
   * The interactor order here is SMS code, login, credentials, logout, which differs from the
   * two-factor presenter's order; calling this directly skips the runtime data injection that get
   * performs.
   */
  public static MonitorAuthorisationPresenter provideState(ArrayList<ApproveMethods> approveMethods,
      String firstString, boolean firstBoolean, boolean secondBoolean, String secondString,
      GetSmsCodeInteractor getSmsCodeInteractor, LoginInteractor loginInteractor,
      GetUserCredentialsInteractor getUserCredentialsInteractor,
      LogoutInteractor logoutInteractor) {
    return new MonitorAuthorisationPresenter(approveMethods, firstString, firstBoolean, secondBoolean, secondString, getSmsCodeInteractor, loginInteractor, getUserCredentialsInteractor, logoutInteractor);
  }
}

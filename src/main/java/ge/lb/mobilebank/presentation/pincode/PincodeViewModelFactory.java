/*
 * Builds a PincodePresenter for Dagger from ten Providers. Nine of them feed the presenter
 * constructor through newInstance. The tenth, a RuntimeDataProvider, is set on the finished
 * presenter through RuntimeMembersInjector.injectRuntimeProvider. get() queries every Provider
 * once per call, in field order, so each call yields a new presenter. The constructor, create and
 * newInstance all take their arguments in that same order.
 */
package ge.lb.mobilebank.presentation.pincode;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

public final class PincodeViewModelFactory implements Factory<PincodePresenter> {
  private final javax.inject.Provider<LogoutInteractor> logoutInteractor;

  private final javax.inject.Provider<SendErrorLogInteractor> sendErrorInteractor;

  private final javax.inject.Provider<LocalDataProvider> localDataProvider;

  private final javax.inject.Provider<InitializePincodeEasyLoginInteractor> initializePincodeInteractor;

  private final javax.inject.Provider<ValidateEasyLoginInteractor> validateEasyLoginInteractor;

  /**
   * easyLoginKey and operationId are both Provider<String>, so swapping them in the constructor,
   * create or newInstance would still compile; only their position keeps the two values apart.
   */
  private final javax.inject.Provider<String> easyLoginKey;

  private final javax.inject.Provider<String> operationId;

  private final javax.inject.Provider<PincodeActivity.PincodeMode> pincodeMode;

  /**
   * Supplies a boxed Boolean that get() unboxes with booleanValue, so a null here throws
   * NullPointerException before the presenter is built.
   */
  private final javax.inject.Provider<Boolean> isFirstLogin;

  private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

  public PincodeViewModelFactory(javax.inject.Provider<LogoutInteractor> logoutInteractor,
      javax.inject.Provider<SendErrorLogInteractor> sendErrorInteractor,
      javax.inject.Provider<LocalDataProvider> localDataProvider,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> initializePincodeInteractor,
      javax.inject.Provider<ValidateEasyLoginInteractor> validateEasyLoginInteractor,
      javax.inject.Provider<String> easyLoginKey, javax.inject.Provider<String> operationId,
      javax.inject.Provider<PincodeActivity.PincodeMode> pincodeMode,
      javax.inject.Provider<Boolean> isFirstLogin,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.logoutInteractor = logoutInteractor;
    this.sendErrorInteractor = sendErrorInteractor;
    this.localDataProvider = localDataProvider;
    this.initializePincodeInteractor = initializePincodeInteractor;
    this.validateEasyLoginInteractor = validateEasyLoginInteractor;
    this.easyLoginKey = easyLoginKey;
    this.operationId = operationId;
    this.pincodeMode = pincodeMode;
    this.isFirstLogin = isFirstLogin;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public PincodePresenter get() {
    // The Providers are called left to right in argument order; if any of them throws, the build
    // stops before the runtime provider has been asked for.
    PincodePresenter instance = newInstance(logoutInteractor.get(), sendErrorInteractor.get(), localDataProvider.get(), initializePincodeInteractor.get(), validateEasyLoginInteractor.get(), easyLoginKey.get(), operationId.get(), pincodeMode.get(), isFirstLogin.get().booleanValue());
    // Runs after the constructor returns, so the presenter's constructor cannot rely on the
    // runtime data provider being set; the instance is returned only once it is.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  public static PincodeViewModelFactory create(
      javax.inject.Provider<LogoutInteractor> logoutInteractor,
      javax.inject.Provider<SendErrorLogInteractor> sendErrorInteractor,
      javax.inject.Provider<LocalDataProvider> localDataProvider,
      javax.inject.Provider<InitializePincodeEasyLoginInteractor> initializePincodeInteractor,
      javax.inject.Provider<ValidateEasyLoginInteractor> validateEasyLoginInteractor,
      javax.inject.Provider<String> easyLoginKey, javax.inject.Provider<String> operationId,
      javax.inject.Provider<PincodeActivity.PincodeMode> pincodeMode,
      javax.inject.Provider<Boolean> isFirstLogin,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new PincodeViewModelFactory(logoutInteractor, sendErrorInteractor, localDataProvider, initializePincodeInteractor, validateEasyLoginInteractor, easyLoginKey, operationId, pincodeMode, isFirstLogin, runtimeDataProvider);
  }

  /**
   * Takes the nine constructor values directly; it does not set the runtime data provider, which
   * only get() does.
   */
  public static PincodePresenter newInstance(LogoutInteractor logoutInteractor,
      SendErrorLogInteractor sendErrorInteractor, LocalDataProvider localDataProvider,
      InitializePincodeEasyLoginInteractor initializePincodeInteractor,
      ValidateEasyLoginInteractor validateEasyLoginInteractor, String easyLoginKey,
      String operationId, PincodeActivity.PincodeMode pincodeMode, boolean isFirstLogin) {
    return new PincodePresenter(logoutInteractor, sendErrorInteractor, localDataProvider, initializePincodeInteractor, validateEasyLoginInteractor, easyLoginKey, operationId, pincodeMode, isFirstLogin);
  }
}

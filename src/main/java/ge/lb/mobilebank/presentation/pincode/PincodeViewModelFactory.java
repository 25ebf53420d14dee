package ge.lb.mobilebank.presentation.pincode;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

/**
 * Builds a PincodePresenter, then sets its runtime provider through member injection.
 */
public final class PincodeViewModelFactory implements c_2<PincodePresenter> {
  private final h.a.a<LogoutInteractor> logoutInteractor;

  private final h.a.a<SendErrorLogInteractor> sendErrorInteractor;

  private final h.a.a<LocalDataProvider> localDataProvider;

  private final h.a.a<InitializePincodeEasyLoginInteractor> initializePincodeInteractor;

  private final h.a.a<ValidateEasyLoginInteractor> validateEasyLoginInteractor;

  /**
   * easyLoginKey and operationId are both String providers. Swapping them in the constructor or
   * create still compiles, so keep their order aligned with PincodePresenter's parameters.
   */
  private final h.a.a<String> easyLoginKey;

  private final h.a.a<String> operationId;

  private final h.a.a<PincodeActivity.PincodeMode> pincodeMode;

  private final h.a.a<Boolean> isFirstLogin;

  private final h.a.a<RuntimeDataProvider> runtimeDataProvider;

  public PincodeViewModelFactory(h.a.a<LogoutInteractor> logoutInteractor,
      h.a.a<SendErrorLogInteractor> sendErrorInteractor,
      h.a.a<LocalDataProvider> localDataProvider,
      h.a.a<InitializePincodeEasyLoginInteractor> initializePincodeInteractor,
      h.a.a<ValidateEasyLoginInteractor> validateEasyLoginInteractor,
      h.a.a<String> easyLoginKey, h.a.a<String> operationId,
      h.a.a<PincodeActivity.PincodeMode> pincodeMode,
      h.a.a<Boolean> isFirstLogin,
      h.a.a<RuntimeDataProvider> runtimeDataProvider) {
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
    // isFirstLogin is unboxed with booleanValue(). A null from its provider throws
    // NullPointerException here, before the presenter is built.
    PincodePresenter instance = newInstance(logoutInteractor.get(), sendErrorInteractor.get(), localDataProvider.get(), initializePincodeInteractor.get(), validateEasyLoginInteractor.get(), easyLoginKey.get(), operationId.get(), pincodeMode.get(), isFirstLogin.get().booleanValue());
    // The runtime provider is set only after construction, so PincodePresenter's constructor
    // cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  public static PincodeViewModelFactory create(
      h.a.a<LogoutInteractor> logoutInteractor,
      h.a.a<SendErrorLogInteractor> sendErrorInteractor,
      h.a.a<LocalDataProvider> localDataProvider,
      h.a.a<InitializePincodeEasyLoginInteractor> initializePincodeInteractor,
      h.a.a<ValidateEasyLoginInteractor> validateEasyLoginInteractor,
      h.a.a<String> easyLoginKey, h.a.a<String> operationId,
      h.a.a<PincodeActivity.PincodeMode> pincodeMode,
      h.a.a<Boolean> isFirstLogin,
      h.a.a<RuntimeDataProvider> runtimeDataProvider) {
    return new PincodeViewModelFactory(logoutInteractor, sendErrorInteractor, localDataProvider, initializePincodeInteractor, validateEasyLoginInteractor, easyLoginKey, operationId, pincodeMode, isFirstLogin, runtimeDataProvider);
  }

  /**
   * The arguments are positional and must match PincodePresenter's constructor order. This matters
   * most for the two String arguments.
   */
  public static PincodePresenter newInstance(LogoutInteractor logoutInteractor,
      SendErrorLogInteractor sendErrorInteractor, LocalDataProvider localDataProvider,
      InitializePincodeEasyLoginInteractor initializePincodeInteractor,
      ValidateEasyLoginInteractor validateEasyLoginInteractor, String easyLoginKey,
      String operationId, PincodeActivity.PincodeMode pincodeMode, boolean isFirstLogin) {
    return new PincodePresenter(logoutInteractor, sendErrorInteractor, localDataProvider, initializePincodeInteractor, validateEasyLoginInteractor, easyLoginKey, operationId, pincodeMode, isFirstLogin);
  }
}

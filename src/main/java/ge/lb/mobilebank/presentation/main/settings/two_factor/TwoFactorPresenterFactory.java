/*
 * Builds a ManageApprovePresenter from a String, a GetSmsCodeInteractor and an
 * ApproveOperationInteractor, then sets a RuntimeDataProvider on it through
 * RuntimeMembersInjector. get() resolves the three constructor providers on each call and always
 * creates a new presenter. The runtime provider is applied only after construction.
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.interactor.registration.GetSmsCodeInteractor;
import app.user.interactor.ApproveOperationInteractor;
import app.feature.base.RuntimeMembersInjector;

/**
 * Factory for {@link ManageApprovePresenter}.
 */
public final class TwoFactorPresenterFactory implements Factory<ManageApprovePresenter> {
  /**
   * Resolved on each get() and passed as the presenter's first constructor argument.
   */
  private final Provider<String> codeProvider;

  private final Provider<GetSmsCodeInteractor> settingsManager;

  private final Provider<ApproveOperationInteractor> approvalStore;

  private final Provider<RuntimeDataProvider> eventHandler;

  public TwoFactorPresenterFactory(Provider<String> codeProvider,
      Provider<GetSmsCodeInteractor> settingsManager,
      Provider<ApproveOperationInteractor> approvalStore,
      Provider<RuntimeDataProvider> eventHandler) {
    this.codeProvider = codeProvider;
    this.settingsManager = settingsManager;
    this.approvalStore = approvalStore;
    this.eventHandler = eventHandler;
  }

  @Override
  public ManageApprovePresenter get() {
    // The three resolved values go to the constructor by position and without null checks.
    ManageApprovePresenter instance = provideInstance(codeProvider.get(), settingsManager.get(), approvalStore.get());
    // Runs after construction because it needs the instance; provideInstance alone returns a
    // presenter without this provider set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, eventHandler.get());
    return instance;
  }

  public static TwoFactorPresenterFactory create(Provider<String> codeProvider,
      Provider<GetSmsCodeInteractor> settingsManager,
      Provider<ApproveOperationInteractor> approvalStore,
      Provider<RuntimeDataProvider> eventHandler) {
    return new TwoFactorPresenterFactory(codeProvider, settingsManager, approvalStore, eventHandler);
  }

  public static ManageApprovePresenter provideInstance(String codeProvider,
      GetSmsCodeInteractor settingsManager, ApproveOperationInteractor approvalStore) {
    return new ManageApprovePresenter(codeProvider, settingsManager, approvalStore);
  }
}

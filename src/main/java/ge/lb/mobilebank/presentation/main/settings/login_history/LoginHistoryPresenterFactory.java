/*
 * Builds LoginHistoryPresenter instances together with their runtime data. get constructs the
 * presenter through newPresenter, using the interactor provider's value. It then injects the
 * RuntimeDataProvider from the second provider through
 * RuntimeMembersInjector.injectRuntimeProvider, and returns a new presenter on each call.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.user.interactor.GetLoginHistoryInteractor;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class LoginHistoryPresenterFactory implements Factory<LoginHistoryPresenter> {
  /**
   * Holds the GetLoginHistoryInteractor that is handed to the presenter's constructor.
   */
  private final Provider<GetLoginHistoryInteractor> viewProvider;

  /**
   * Holds the RuntimeDataProvider that is set on the presenter after construction.
   */
  private final Provider<RuntimeDataProvider> bundleProvider;

  public LoginHistoryPresenterFactory(Provider<GetLoginHistoryInteractor> viewProvider,
      Provider<RuntimeDataProvider> bundleProvider) {
    this.viewProvider = viewProvider;
    this.bundleProvider = bundleProvider;
  }

  public static LoginHistoryPresenterFactory create(
      Provider<GetLoginHistoryInteractor> viewProvider,
      Provider<RuntimeDataProvider> bundleProvider) {
    return new LoginHistoryPresenterFactory(viewProvider, bundleProvider);
  }

  public static LoginHistoryPresenter newPresenter(GetLoginHistoryInteractor view) {
    return new LoginHistoryPresenter(view);
  }

  @Override
  public LoginHistoryPresenter get() {
    LoginHistoryPresenter result = newPresenter(viewProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(result, bundleProvider.get());
    return result;
  }
}

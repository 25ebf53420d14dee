package ge.lb.mobilebank.presentation.main.settings.login_history;

import e.b.c_2;

import app.runtime.RuntimeDataProvider;
import app.user.interactor.GetLoginHistoryInteractor;
import app.feature.base.RuntimeMembersInjector;

import h.a.a;

/**
 * Despite their names, viewProvider supplies the interactor and bundleProvider supplies the
 * runtime data.
 */
public final class LoginHistoryPresenterFactory implements c_2<LoginHistoryPresenter> {
  private final a<GetLoginHistoryInteractor> viewProvider;

  private final a<RuntimeDataProvider> bundleProvider;

  public LoginHistoryPresenterFactory(a<GetLoginHistoryInteractor> viewProvider,
      a<RuntimeDataProvider> bundleProvider) {
    this.viewProvider = viewProvider;
    this.bundleProvider = bundleProvider;
  }

  public static LoginHistoryPresenterFactory create(
      a<GetLoginHistoryInteractor> viewProvider,
      a<RuntimeDataProvider> bundleProvider) {
    return new LoginHistoryPresenterFactory(viewProvider, bundleProvider);
  }

  public static LoginHistoryPresenter newPresenter(GetLoginHistoryInteractor view) {
    return new LoginHistoryPresenter(view);
  }

  @Override
  public LoginHistoryPresenter get() {
    LoginHistoryPresenter result = newPresenter(viewProvider.get());
    // The runtime provider is set only after the constructor has returned, so the constructor
    // cannot rely on it.
    RuntimeMembersInjector.injectRuntimeProvider(result, bundleProvider.get());
    return result;
  }
}

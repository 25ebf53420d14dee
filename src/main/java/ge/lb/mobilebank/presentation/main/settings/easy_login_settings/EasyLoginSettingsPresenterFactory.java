/*
 * Builds EasyLoginSettingsPresenter instances. newPresenter passes the LocalDataProvider, the
 * GetSessionInteractor, the RemoveEasyLoginInteractor and the
 * InitializeBiometricEasyLoginInteractor straight to the constructor in the order it receives
 * them. get takes no providers and throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import f.a.a.e.a.session.GetSessionInteractor;
import app.user.interactor.InitializeBiometricEasyLoginInteractor;
import app.user.interactor.RemoveEasyLoginInteractor;

public final class EasyLoginSettingsPresenterFactory implements Factory<EasyLoginSettingsPresenter> {
  @Override
  public EasyLoginSettingsPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }


  public static EasyLoginSettingsPresenter newPresenter(LocalDataProvider localDataProvider, GetSessionInteractor logoutUserInteractor, RemoveEasyLoginInteractor removeEasyLoginInteractor, InitializeBiometricEasyLoginInteractor initializeBiometricEasyLoginInteractor) {
    return new EasyLoginSettingsPresenter(localDataProvider, logoutUserInteractor, removeEasyLoginInteractor, initializeBiometricEasyLoginInteractor);
  }
}

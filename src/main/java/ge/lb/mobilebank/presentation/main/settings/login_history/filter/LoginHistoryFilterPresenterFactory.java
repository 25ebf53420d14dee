/*
 * Builds LoginHistoryFilterPresenter instances. newPresenter passes the GetClientsInteractor and
 * three strings to the constructor in order, and get throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import dagger.internal.Factory;

import app.user.interactor.GetClientsInteractor;

public final class LoginHistoryFilterPresenterFactory implements Factory<LoginHistoryFilterPresenter> {
  @Override
  public LoginHistoryFilterPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }


  public static LoginHistoryFilterPresenter newPresenter(GetClientsInteractor getClientsInteractor, String firstString, String secondString, String thirdString) {
    return new LoginHistoryFilterPresenter(getClientsInteractor, firstString, secondString, thirdString);
  }
}

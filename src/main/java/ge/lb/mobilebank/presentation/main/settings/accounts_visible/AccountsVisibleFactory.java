/*
 * Builds an AccountsVisiblePresenter from eight ready-made collaborators, which the static create
 * method passes straight into the presenter's constructor. The instance get() path is not
 * supported and throws.
 */
package ge.lb.mobilebank.presentation.main.settings.accounts_visible;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetCachedAccountsUseCase;
import app.account.usecase.HideAccountUseCase;
import app.account.usecase.RefreshAccountsUseCase;
import app.account.usecase.SetPrimaryAccountUseCase;
import app.credit.CreditSyncUseCase;
import app.user.interactor.SaveUserSettingsInteractor;
import app.repository.AccountApi;

/**
 * Holds no providers, so it cannot resolve any dependency itself. Callers must obtain every
 * argument and call create.
 */
public final class AccountsVisibleFactory implements Factory<AccountsVisiblePresenter> {
  @Override
  public AccountsVisiblePresenter get() {
    // Only the static create method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * A new presenter is built on each call. Arguments go in positional order: hide, cached
   * accounts, refresh, credit sync, primary account, user settings, runtime data and then the
   * account API.
   */
  public static AccountsVisiblePresenter create(HideAccountUseCase hideAccountUseCase,
      GetCachedAccountsUseCase getCachedAccountsUseCaseUseCase,
      RefreshAccountsUseCase refreshAccountsUseCase, CreditSyncUseCase creditSyncUseCase,
      SetPrimaryAccountUseCase setPrimaryAccountUseCase,
      SaveUserSettingsInteractor saveUserSettingsInteractor, RuntimeDataProvider runtime,
      AccountApi mAccountApi) {
    return new AccountsVisiblePresenter(hideAccountUseCase, getCachedAccountsUseCaseUseCase, refreshAccountsUseCase, creditSyncUseCase, setPrimaryAccountUseCase, saveUserSettingsInteractor, runtime, mAccountApi);
  }
}

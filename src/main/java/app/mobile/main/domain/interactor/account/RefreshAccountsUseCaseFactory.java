/*
 * Supplies RefreshAccountsUseCase instances to Dagger, wrapping an AccountApi that the stored
 * provider resolves only when an instance is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAccountsUseCaseFactory implements Factory<RefreshAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public RefreshAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static RefreshAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new RefreshAccountsUseCaseFactory(provider);
  }

  public static RefreshAccountsUseCase newInstance(AccountApi accountApi) {
    return new RefreshAccountsUseCase(accountApi);
  }

  @Override
  public RefreshAccountsUseCase get() {
    // There is no caching here: every get call creates a new use case and fetches the AccountApi
    // from the provider again.
    return newInstance(provider.get());
  }
}

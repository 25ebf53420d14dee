/*
 * Supplies SaveAccountsUseCase instances to Dagger, handing each one the AccountApi resolved from
 * the injected provider at request time.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.SaveAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAccountsUseCaseFactory implements Factory<SaveAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public SaveAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static SaveAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new SaveAccountsUseCaseFactory(provider);
  }

  public static SaveAccountsUseCase newInstance(AccountApi accountApi) {
    return new SaveAccountsUseCase(accountApi);
  }

  @Override
  public SaveAccountsUseCase get() {
    // Each call builds a new use case and queries the provider again, so whether instances share
    // one AccountApi depends on its binding.
    return newInstance(provider.get());
  }
}

/*
 * Supplies StoreCreditAccountsUseCase instances to Dagger, taking the AccountApi from the injected
 * provider each time an instance is requested, not when the factory is built.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.StoreCreditAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCreditAccountsUseCaseFactory implements Factory<StoreCreditAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public StoreCreditAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static StoreCreditAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new StoreCreditAccountsUseCaseFactory(provider);
  }

  public static StoreCreditAccountsUseCase newInstance(AccountApi accountApi) {
    return new StoreCreditAccountsUseCase(accountApi);
  }

  @Override
  public StoreCreditAccountsUseCase get() {
    // Each get call creates a new use case; the AccountApi is looked up again each time, so any
    // sharing comes from the provider's own binding.
    return newInstance(provider.get());
  }
}

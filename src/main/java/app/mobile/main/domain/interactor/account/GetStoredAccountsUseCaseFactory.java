/*
 * Supplies GetStoredAccountsUseCase instances to Dagger, passing each one the AccountApi that the
 * injected provider returns when an instance is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetStoredAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoredAccountsUseCaseFactory implements Factory<GetStoredAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public GetStoredAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetStoredAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetStoredAccountsUseCaseFactory(provider);
  }

  public static GetStoredAccountsUseCase newInstance(AccountApi accountApi) {
    return new GetStoredAccountsUseCase(accountApi);
  }

  @Override
  public GetStoredAccountsUseCase get() {
    // Nothing is cached, so every get call constructs a new use case and queries the provider for
    // its AccountApi once more.
    return newInstance(provider.get());
  }
}

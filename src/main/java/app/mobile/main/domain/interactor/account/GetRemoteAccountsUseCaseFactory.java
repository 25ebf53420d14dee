/*
 * Supplies GetRemoteAccountsUseCase instances to Dagger, wrapping an AccountApi that the stored
 * provider resolves only when an instance is needed.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetRemoteAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteAccountsUseCaseFactory implements Factory<GetRemoteAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public GetRemoteAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetRemoteAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetRemoteAccountsUseCaseFactory(provider);
  }

  public static GetRemoteAccountsUseCase newInstance(AccountApi accountApi) {
    return new GetRemoteAccountsUseCase(accountApi);
  }

  @Override
  public GetRemoteAccountsUseCase get() {
    // Each call constructs a new use case and asks the provider again; whether the AccountApi is
    // shared depends entirely on that provider's binding.
    return newInstance(provider.get());
  }
}

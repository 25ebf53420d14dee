/*
 * Supplies GetLocalAccountsUseCase instances to Dagger, taking the AccountApi from the injected
 * provider when an instance is requested, not when the factory is created.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetLocalAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalAccountsUseCaseFactory implements Factory<GetLocalAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public GetLocalAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetLocalAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetLocalAccountsUseCaseFactory(provider);
  }

  public static GetLocalAccountsUseCase newInstance(AccountApi accountApi) {
    return new GetLocalAccountsUseCase(accountApi);
  }

  @Override
  public GetLocalAccountsUseCase get() {
    // Nothing is cached, so every get call builds a new use case and fetches the AccountApi from
    // the provider again.
    return newInstance(provider.get());
  }
}

/*
 * Supplies GetAllAccountsUseCase instances to Dagger, taking the AccountApi from the stored
 * provider at the moment an instance is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetAllAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllAccountsUseCaseFactory implements Factory<GetAllAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public GetAllAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetAllAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetAllAccountsUseCaseFactory(provider);
  }

  public static GetAllAccountsUseCase newInstance(AccountApi accountApi) {
    return new GetAllAccountsUseCase(accountApi);
  }

  @Override
  public GetAllAccountsUseCase get() {
    // Each call builds a new use case, and the AccountApi is looked up again each time; whether
    // callers share one API object depends on that provider.
    return newInstance(provider.get());
  }
}

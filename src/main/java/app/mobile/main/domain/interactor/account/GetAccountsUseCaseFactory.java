/*
 * Supplies GetAccountsUseCase instances to Dagger, wrapping an AccountApi that the injected
 * provider resolves only when one is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetAccountsUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountsUseCaseFactory implements Factory<GetAccountsUseCase> {
  private final Provider<AccountApi> provider;

  public GetAccountsUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetAccountsUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetAccountsUseCaseFactory(provider);
  }

  public static GetAccountsUseCase newInstance(AccountApi accountApi) {
    return new GetAccountsUseCase(accountApi);
  }

  @Override
  public GetAccountsUseCase get() {
    // Nothing is cached, so each get call builds a new use case and fetches the AccountApi from
    // the provider again.
    return newInstance(provider.get());
  }
}

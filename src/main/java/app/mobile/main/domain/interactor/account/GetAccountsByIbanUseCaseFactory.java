/*
 * Supplies GetAccountsByIbanUseCase instances to Dagger, wrapping an AccountApi that the stored
 * provider resolves only at request time.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountsByIbanUseCaseFactory implements Factory<GetAccountsByIbanUseCase> {
  private final Provider<AccountApi> provider;

  public GetAccountsByIbanUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetAccountsByIbanUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetAccountsByIbanUseCaseFactory(provider);
  }

  public static GetAccountsByIbanUseCase newInstance(AccountApi accountApi) {
    return new GetAccountsByIbanUseCase(accountApi);
  }

  @Override
  public GetAccountsByIbanUseCase get() {
    // Every call builds a new use case with no caching, and the AccountApi is requested from the
    // provider again each time, so sharing depends on how that binding is scoped.
    return newInstance(provider.get());
  }
}

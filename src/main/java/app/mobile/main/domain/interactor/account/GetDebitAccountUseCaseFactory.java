/*
 * Supplies GetDebitAccountUseCase instances to Dagger, wrapping an AccountApi that the stored
 * provider resolves only at request time.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetDebitAccountUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDebitAccountUseCaseFactory implements Factory<GetDebitAccountUseCase> {
  private final Provider<AccountApi> provider;

  public GetDebitAccountUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetDebitAccountUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetDebitAccountUseCaseFactory(provider);
  }

  public static GetDebitAccountUseCase newInstance(AccountApi accountApi) {
    return new GetDebitAccountUseCase(accountApi);
  }

  @Override
  public GetDebitAccountUseCase get() {
    // Each call builds a new use case and queries the provider again, so instances are shared only
    // if the AccountApi binding itself returns a shared object.
    return newInstance(provider.get());
  }
}

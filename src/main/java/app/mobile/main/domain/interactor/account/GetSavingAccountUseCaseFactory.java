/*
 * Supplies GetSavingAccountUseCase instances to Dagger, taking the AccountApi from the injected
 * provider each time an instance is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetSavingAccountUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavingAccountUseCaseFactory implements Factory<GetSavingAccountUseCase> {
  private final Provider<AccountApi> provider;

  public GetSavingAccountUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetSavingAccountUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetSavingAccountUseCaseFactory(provider);
  }

  public static GetSavingAccountUseCase newInstance(AccountApi accountApi) {
    return new GetSavingAccountUseCase(accountApi);
  }

  @Override
  public GetSavingAccountUseCase get() {
    // There is no caching: every get call builds a new use case and resolves the AccountApi from
    // the provider again before constructing it.
    return newInstance(provider.get());
  }
}

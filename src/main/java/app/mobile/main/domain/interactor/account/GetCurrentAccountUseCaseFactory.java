/*
 * Supplies GetCurrentAccountUseCase instances to Dagger, passing in an AccountApi that the
 * injected provider resolves only when an instance is needed.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetCurrentAccountUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentAccountUseCaseFactory implements Factory<GetCurrentAccountUseCase> {
  private final Provider<AccountApi> provider;

  public GetCurrentAccountUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetCurrentAccountUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetCurrentAccountUseCaseFactory(provider);
  }

  public static GetCurrentAccountUseCase newInstance(AccountApi accountApi) {
    return new GetCurrentAccountUseCase(accountApi);
  }

  @Override
  public GetCurrentAccountUseCase get() {
    // There is no caching here: every get call constructs a new use case and asks the provider for
    // the AccountApi once more.
    return newInstance(provider.get());
  }
}

/*
 * Supplies GetPrimaryAccountUseCase instances to Dagger, built around an AccountApi that the
 * stored provider resolves only when one is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetPrimaryAccountUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrimaryAccountUseCaseFactory implements Factory<GetPrimaryAccountUseCase> {
  private final Provider<AccountApi> provider;

  public GetPrimaryAccountUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetPrimaryAccountUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetPrimaryAccountUseCaseFactory(provider);
  }

  public static GetPrimaryAccountUseCase newInstance(AccountApi accountApi) {
    return new GetPrimaryAccountUseCase(accountApi);
  }

  @Override
  public GetPrimaryAccountUseCase get() {
    // Each get call creates a new use case; the AccountApi is requested afresh each time, so any
    // sharing comes from the provider's own binding.
    return newInstance(provider.get());
  }
}

/*
 * Supplies GetProvisionalDataUseCase instances to Dagger, handing each one the AccountApi that the
 * injected provider resolves at the moment of the request.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetProvisionalDataUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProvisionalDataUseCaseFactory implements Factory<GetProvisionalDataUseCase> {
  private final Provider<AccountApi> provider;

  public GetProvisionalDataUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetProvisionalDataUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetProvisionalDataUseCaseFactory(provider);
  }

  public static GetProvisionalDataUseCase newInstance(AccountApi accountApi) {
    return new GetProvisionalDataUseCase(accountApi);
  }

  @Override
  public GetProvisionalDataUseCase get() {
    // Nothing is cached here, so every get call builds a separate use case and queries the
    // provider for the AccountApi again.
    return newInstance(provider.get());
  }
}

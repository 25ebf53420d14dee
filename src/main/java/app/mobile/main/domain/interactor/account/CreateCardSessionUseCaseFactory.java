/*
 * Supplies CreateCardSessionUseCase instances to Dagger, building each from an AccountApi obtained
 * from the injected provider only when an instance is requested.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.CreateCardSessionUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCardSessionUseCaseFactory implements Factory<CreateCardSessionUseCase> {
  private final Provider<AccountApi> provider;

  public CreateCardSessionUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static CreateCardSessionUseCaseFactory create(Provider<AccountApi> provider) {
    return new CreateCardSessionUseCaseFactory(provider);
  }

  public static CreateCardSessionUseCase newInstance(AccountApi accountApi) {
    return new CreateCardSessionUseCase(accountApi);
  }

  @Override
  public CreateCardSessionUseCase get() {
    // Nothing is cached here, so every get call builds a new use case and asks the provider for
    // its AccountApi again.
    return newInstance(provider.get());
  }
}

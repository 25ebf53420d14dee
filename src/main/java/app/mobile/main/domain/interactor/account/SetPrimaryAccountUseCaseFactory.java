/*
 * Supplies SetPrimaryAccountUseCase instances to Dagger, built around an AccountApi that the
 * stored provider resolves only when an instance is needed.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.SetPrimaryAccountUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPrimaryAccountUseCaseFactory implements Factory<SetPrimaryAccountUseCase> {
  private final Provider<AccountApi> provider;

  public SetPrimaryAccountUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static SetPrimaryAccountUseCaseFactory create(Provider<AccountApi> provider) {
    return new SetPrimaryAccountUseCaseFactory(provider);
  }

  public static SetPrimaryAccountUseCase newInstance(AccountApi accountApi) {
    return new SetPrimaryAccountUseCase(accountApi);
  }

  @Override
  public SetPrimaryAccountUseCase get() {
    // Nothing is cached, so every get call constructs a separate use case and asks the provider
    // for the AccountApi once more.
    return newInstance(provider.get());
  }
}

/*
 * Supplies GetSocialAmountInfoUseCase instances to Dagger, built around an AccountApi that the
 * stored provider resolves only at request time.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GetSocialAmountInfoUseCase;
import app.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSocialAmountInfoUseCaseFactory implements Factory<GetSocialAmountInfoUseCase> {
  private final Provider<AccountApi> provider;

  public GetSocialAmountInfoUseCaseFactory(Provider<AccountApi> provider) {
    this.provider = provider;
  }

  public static GetSocialAmountInfoUseCaseFactory create(Provider<AccountApi> provider) {
    return new GetSocialAmountInfoUseCaseFactory(provider);
  }

  public static GetSocialAmountInfoUseCase newInstance(AccountApi accountApi) {
    return new GetSocialAmountInfoUseCase(accountApi);
  }

  @Override
  public GetSocialAmountInfoUseCase get() {
    // Each get call produces a separate use case, and the AccountApi is fetched from the provider
    // again each time, so sharing depends on that binding's scope.
    return newInstance(provider.get());
  }
}

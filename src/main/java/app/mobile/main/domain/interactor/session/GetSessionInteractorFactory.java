/*
 * Supplies GetSessionInteractor instances to Dagger, wrapping an AuthApi that the stored provider
 * resolves only when one is requested.
 */
package app.mobile.main.domain.interactor.session;

import f.a.a.e.a.session.GetSessionInteractor;
import app.repository.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionInteractorFactory implements Factory<GetSessionInteractor> {
  private final Provider<AuthApi> provider;

  public GetSessionInteractorFactory(Provider<AuthApi> provider) {
    this.provider = provider;
  }

  public static GetSessionInteractorFactory create(Provider<AuthApi> provider) {
    return new GetSessionInteractorFactory(provider);
  }

  public static GetSessionInteractor newInstance(AuthApi authApi) {
    return new GetSessionInteractor(authApi);
  }

  @Override
  public GetSessionInteractor get() {
    // There is no caching: every get call builds a new interactor and fetches the AuthApi from the
    // provider again.
    return newInstance(provider.get());
  }
}

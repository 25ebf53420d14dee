/*
 * Supplies GetUserCredentialsInteractor instances to Dagger, built around an AuthApi resolved from
 * the injected provider at the moment of the request.
 */
package app.mobile.main.domain.interactor.session;

import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.repository.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserCredentialsInteractorFactory implements Factory<GetUserCredentialsInteractor> {
  private final Provider<AuthApi> provider;

  public GetUserCredentialsInteractorFactory(Provider<AuthApi> provider) {
    this.provider = provider;
  }

  public static GetUserCredentialsInteractorFactory create(Provider<AuthApi> provider) {
    return new GetUserCredentialsInteractorFactory(provider);
  }

  public static GetUserCredentialsInteractor newInstance(AuthApi authApi) {
    return new GetUserCredentialsInteractor(authApi);
  }

  @Override
  public GetUserCredentialsInteractor get() {
    // Each call produces a separate interactor, and the AuthApi is requested again each time, so
    // whether instances share one API object depends on that provider.
    return newInstance(provider.get());
  }
}

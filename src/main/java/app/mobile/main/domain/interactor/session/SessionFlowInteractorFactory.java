package app.mobile.main.domain.interactor.session;

import f.a.a.e.a.session.SessionFlowInteractor;
import app.repository.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; get() returns a new SessionFlowInteractor each call, with scoping left to the
 * component.
 */
public final class SessionFlowInteractorFactory implements Factory<SessionFlowInteractor> {
  private final Provider<AuthApi> provider;

  public SessionFlowInteractorFactory(Provider<AuthApi> provider) {
    this.provider = provider;
  }

  public static SessionFlowInteractorFactory create(Provider<AuthApi> provider) {
    return new SessionFlowInteractorFactory(provider);
  }

  public static SessionFlowInteractor newInstance(AuthApi authApi) {
    return new SessionFlowInteractor(authApi);
  }

  @Override
  public SessionFlowInteractor get() {
    // AuthApi is resolved lazily here, not at factory construction.
    return newInstance(provider.get());
  }
}

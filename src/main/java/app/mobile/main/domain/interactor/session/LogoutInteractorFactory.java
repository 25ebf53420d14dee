/*
 * Supplies LogoutInteractor instances to Dagger from an AuthApi provider and a
 * PushTokenSyncInteractor provider, resolving both only when an instance is requested.
 */
package app.mobile.main.domain.interactor.session;

import f.a.a.e.a.session.LogoutInteractor;
import app.interactor.push.PushTokenSyncInteractor;
import app.repository.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractorFactory implements Factory<LogoutInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<PushTokenSyncInteractor> pushTokenSyncProvider;

  public LogoutInteractorFactory(Provider<AuthApi> authApiProvider,
      Provider<PushTokenSyncInteractor> pushTokenSyncProvider) {
    this.authApiProvider = authApiProvider;
    this.pushTokenSyncProvider = pushTokenSyncProvider;
  }

  public static LogoutInteractorFactory create(Provider<AuthApi> authApiProvider,
      Provider<PushTokenSyncInteractor> pushTokenSyncProvider) {
    return new LogoutInteractorFactory(authApiProvider, pushTokenSyncProvider);
  }

  public static LogoutInteractor newInstance(AuthApi authApi, PushTokenSyncInteractor pushTokenSync) {
    return new LogoutInteractor(authApi, pushTokenSync);
  }

  @Override
  public LogoutInteractor get() {
    // Both providers are queried again on every call and a new LogoutInteractor is built each
    // time; the auth API is resolved before the push token sync interactor, matching the
    // constructor's parameter order.
    return newInstance(authApiProvider.get(), pushTokenSyncProvider.get());
  }
}

/*
 * Dagger factory that produces the okhttp Interceptor by calling AppModule.provideAuthInterceptor
 * with a base URL string, a RuntimeDataProvider and a LocalDataProvider. Each get() reads all
 * three providers again, so the factory stores none of their values.
 */
package ge.lb.mobilebank.app;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  private final Provider<String> stringProvider;

  private final Provider<RuntimeDataProvider> sessionProvider;

  private final Provider<LocalDataProvider> signerProvider;

  public InterceptorFactory(AppModule module, Provider<String> stringProvider,
      Provider<RuntimeDataProvider> sessionProvider,
      Provider<LocalDataProvider> signerProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
    this.signerProvider = signerProvider;
  }

  public static InterceptorFactory create(AppModule module, Provider<String> stringProvider,
      Provider<RuntimeDataProvider> sessionProvider,
      Provider<LocalDataProvider> signerProvider) {
    return new InterceptorFactory(module, stringProvider, sessionProvider, signerProvider);
  }

  /**
   * The session and signer parameters are filled from sessionProvider and signerProvider
   * respectively; a null result from the module raises NullPointerException.
   */
  public static Interceptor provideInterceptor(AppModule instance, String baseUrl,
      RuntimeDataProvider session, LocalDataProvider signer) {
    return Preconditions.checkNotNull(instance.provideAuthInterceptor(baseUrl, session, signer));
  }

  @Override
  public Interceptor get() {
    // Java evaluates arguments left to right, so the string provider is queried before the session
    // and signer providers.
    return provideInterceptor(module, stringProvider.get(), sessionProvider.get(), signerProvider.get());
  }
}

/*
 * Dagger factory that creates a PublicRemoteDataProvider from a base URL string and a Context
 * through AppModule. Unlike InfrastructureRemoteDataProviderFactory, it takes no Interceptor, so
 * the module method receives only these two values. Each get() reads both providers again and
 * rejects a null result.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.PublicRemoteDataProvider;

import javax.inject.Provider;

public final class PublicRemoteDataProviderFactory implements Factory<PublicRemoteDataProvider> {
  private final AppModule module;

  private final Provider<String> stringProvider;

  private final Provider<Context> contextProvider;

  public PublicRemoteDataProviderFactory(AppModule module, Provider<String> stringProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
  }

  public static PublicRemoteDataProviderFactory create(AppModule module,
      Provider<String> stringProvider, Provider<Context> contextProvider) {
    return new PublicRemoteDataProviderFactory(module, stringProvider, contextProvider);
  }

  /**
   * The static form lets callers build the provider from plain values without Provider wrappers; a
   * null from the module throws NullPointerException.
   */
  public static PublicRemoteDataProvider providePublicRemoteDataProvider(AppModule instance,
      String baseUrl, Context context) {
    return Preconditions.checkNotNull(instance.providePublicRemoteDataProvider(baseUrl, context));
  }

  @Override
  public PublicRemoteDataProvider get() {
    return providePublicRemoteDataProvider(module, stringProvider.get(), contextProvider.get());
  }
}

/*
 * Dagger factory that builds an InfrastructureRemoteDataProvider from an Interceptor, a host
 * string and a Context, each taken from its own provider and handed to AppModule. On every call,
 * get() fetches all three values again and delegates to the static provide method, which rejects a
 * null result, so the factory itself keeps no built instance.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.InfrastructureRemoteDataProvider;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InfrastructureRemoteDataProviderFactory implements Factory<InfrastructureRemoteDataProvider> {
  private final AppModule module;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * The string this provider supplies becomes the host argument of the module method; the value it
   * carries is fixed by whoever creates the factory.
   */
  private final Provider<String> stringProvider;

  private final Provider<Context> contextProvider;

  public InfrastructureRemoteDataProviderFactory(AppModule module,
      Provider<Interceptor> interceptorProvider, Provider<String> stringProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
  }

  public static InfrastructureRemoteDataProviderFactory create(AppModule module,
      Provider<Interceptor> interceptorProvider, Provider<String> stringProvider,
      Provider<Context> contextProvider) {
    return new InfrastructureRemoteDataProviderFactory(module, interceptorProvider, stringProvider, contextProvider);
  }

  /**
   * The values map by position onto the module call as interceptor, host, context. A null from the
   * module raises NullPointerException, so callers always receive a non-null provider.
   */
  public static InfrastructureRemoteDataProvider provideInfrastructureRemoteDataProvider(
      AppModule instance, Interceptor interceptor, String host, Context context) {
    return Preconditions.checkNotNull(instance.provideInfrastructureRemoteDataProvider(interceptor, host, context));
  }

  @Override
  public InfrastructureRemoteDataProvider get() {
    return provideInfrastructureRemoteDataProvider(module, interceptorProvider.get(), stringProvider.get(), contextProvider.get());
  }
}

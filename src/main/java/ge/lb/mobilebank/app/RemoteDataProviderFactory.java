/*
 * Dagger factory that turns an OkHttpClient.Builder and a base URL string into a
 * RemoteDataProvider through AppModule.provideRemoteDataProvider. Each get() obtains the builder
 * and the URL from their providers, then delegates to the static method, which rejects a null
 * result.
 */
package ge.lb.mobilebank.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteDataProviderFactory implements Factory<RemoteDataProvider> {
  private final AppModule module;

  /**
   * Supplies the builder that is passed as okHttp; get() requests a value from it on every call,
   * so whether builders are shared depends on the provider injected here.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> stringProvider;

  public RemoteDataProviderFactory(AppModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> stringProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.stringProvider = stringProvider;
  }

  public static RemoteDataProviderFactory create(AppModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> stringProvider) {
    return new RemoteDataProviderFactory(module, okHttpClientBuilderProvider, stringProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the given builder and base URL.
   */
  public static RemoteDataProvider provideRemoteDataProvider(AppModule instance,
      OkHttpClient.Builder okHttp, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRemoteDataProvider(okHttp, baseUrl));
  }

  @Override
  public RemoteDataProvider get() {
    return provideRemoteDataProvider(module, okHttpClientBuilderProvider.get(), stringProvider.get());
  }
}

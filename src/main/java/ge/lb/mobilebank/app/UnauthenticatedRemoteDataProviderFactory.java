/*
 * Builds an UnauthenticatedRemoteDataProvider by passing an OkHttpClient.Builder and a URL string
 * to AppModule.provideUnauthenticatedRemoteDataProvider. The constructor and create only keep the
 * module and the two providers. Nothing is resolved until get() runs, and each get() asks both
 * providers and the module again rather than reusing an earlier result.
 */
package ge.lb.mobilebank.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.UnauthenticatedRemoteDataProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UnauthenticatedRemoteDataProviderFactory implements Factory<UnauthenticatedRemoteDataProvider> {
  private final AppModule module;

  /**
   * Yields the client builder that the module configures into the provider; how it is shared
   * depends on how that provider is bound.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Yields the base URL string handed to the module along with the builder.
   */
  private final Provider<String> urlProvider;

  public UnauthenticatedRemoteDataProviderFactory(AppModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<String> urlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public UnauthenticatedRemoteDataProvider get() {
    // Arguments evaluate left to right, so the builder is obtained before the URL on every call.
    return provideUnauthenticatedRemoteDataProvider(module, builderProvider.get(), urlProvider.get());
  }

  public static UnauthenticatedRemoteDataProviderFactory create(AppModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<String> urlProvider) {
    return new UnauthenticatedRemoteDataProviderFactory(module, builderProvider, urlProvider);
  }

  /**
   * Usable without a factory instance; if the module returns null, checkNotNullFromProvides
   * throws, so null is never returned.
   */
  public static UnauthenticatedRemoteDataProvider provideUnauthenticatedRemoteDataProvider(
      AppModule module, OkHttpClient.Builder builder, String url) {
    return Preconditions.checkNotNullFromProvides(module.provideUnauthenticatedRemoteDataProvider(builder, url));
  }
}

/*
 * Builds a RemoteDataProviderGet by handing an OkHttpClient.Builder and a URL string to
 * AppModule.provideRemoteDataProviderGet. The constructor and create only store the module and the
 * two providers. Both providers are resolved only when get() runs, and they are resolved again on
 * every call.
 */
package ge.lb.mobilebank.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteDataProviderFactory2 implements Factory<RemoteDataProviderGet> {
  private final AppModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<String> urlProvider;

  public RemoteDataProviderFactory2(
      AppModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<String> urlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public RemoteDataProviderGet get() {
    // The builder provider is queried before the URL provider, because Java evaluates arguments
    // left to right.
    return provideRemoteDataProvider(module, builderProvider.get(), urlProvider.get());
  }

  public static RemoteDataProviderFactory2 create(
      AppModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<String> urlProvider) {
    return new RemoteDataProviderFactory2(module, builderProvider, urlProvider);
  }

  /**
   * Usable without a factory instance; a null from the module makes checkNotNullFromProvides throw
   * instead of returning null.
   */
  public static RemoteDataProviderGet provideRemoteDataProvider(AppModule module,
      OkHttpClient.Builder builder, String url) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteDataProviderGet(builder, url));
  }
}

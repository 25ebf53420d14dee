/*
 * Builds an UnsafeRemoteDataProvider for Dagger by passing the String from endpointProvider to
 * AppModule.provideUnsafeRemoteDataProvider. This class keeps no cache, so each get call reads the
 * endpoint again and returns whatever the module creates for it. A null from the module raises a
 * NullPointerException instead of being handed on.
 */
package ge.lb.mobilebank.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.data_providers.remote.UnsafeRemoteDataProvider;

import javax.inject.Provider;

public final class UnsafeRemoteDataProviderFactory implements Factory<UnsafeRemoteDataProvider> {
  private final AppModule appComponent;

  private final Provider<String> endpointProvider;

  public UnsafeRemoteDataProviderFactory(AppModule appComponent,
      Provider<String> endpointProvider) {
    this.appComponent = appComponent;
    this.endpointProvider = endpointProvider;
  }

  public static UnsafeRemoteDataProviderFactory create(AppModule appComponent,
      Provider<String> endpointProvider) {
    return new UnsafeRemoteDataProviderFactory(appComponent, endpointProvider);
  }

  /**
   * Callable without a factory object when the endpoint is already known; get routes through here.
   */
  public static UnsafeRemoteDataProvider provideUnsafeRemoteDataProvider(AppModule instance,
      String endpoint) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnsafeRemoteDataProvider(endpoint));
  }

  @Override
  public UnsafeRemoteDataProvider get() {
    return provideUnsafeRemoteDataProvider(appComponent, endpointProvider.get());
  }
}

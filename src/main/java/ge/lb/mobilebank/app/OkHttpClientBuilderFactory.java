/*
 * Dagger factory that supplies an OkHttpClient.Builder made by AppModule.provideOkHttpBuilder from
 * the injected Interceptor and Context. Each get() queries both providers and the module again, so
 * every call returns whatever the module builds at that moment, after a non-null check.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Context> contextProvider;

  public OkHttpClientBuilderFactory(AppModule module,
      Provider<Interceptor> interceptorProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.contextProvider = contextProvider;
  }

  public static OkHttpClientBuilderFactory create(AppModule module,
      Provider<Interceptor> interceptorProvider, Provider<Context> contextProvider) {
    return new OkHttpClientBuilderFactory(module, interceptorProvider, contextProvider);
  }

  /**
   * If the module returns a null builder, NullPointerException is thrown here, before any consumer
   * of this factory receives the value.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(AppModule instance,
      Interceptor interceptor, Context context) {
    return Preconditions.checkNotNull(instance.provideOkHttpBuilder(interceptor, context));
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module, interceptorProvider.get(), contextProvider.get());
  }
}

/*
 * Supplies GpayCardTokenFilter instances to Dagger; unlike the account use cases beside it, the
 * filter receives a RuntimeDataProvider rather than an AccountApi, and that dependency is resolved
 * only at request time.
 */
package app.mobile.main.domain.interactor.account;

import app.account.usecase.GpayCardTokenFilter;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpayCardTokenFilterFactory implements Factory<GpayCardTokenFilter> {
  private final Provider<RuntimeDataProvider> provider;

  public GpayCardTokenFilterFactory(Provider<RuntimeDataProvider> provider) {
    this.provider = provider;
  }

  public static GpayCardTokenFilterFactory create(Provider<RuntimeDataProvider> provider) {
    return new GpayCardTokenFilterFactory(provider);
  }

  public static GpayCardTokenFilter newInstance(RuntimeDataProvider runtimeDataProvider) {
    return new GpayCardTokenFilter(runtimeDataProvider);
  }

  @Override
  public GpayCardTokenFilter get() {
    // Each call builds a new filter and asks the provider again for the RuntimeDataProvider, so
    // sharing depends on that provider's binding.
    return newInstance(provider.get());
  }
}

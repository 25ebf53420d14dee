/*
 * Turns a Bundle into the ProviderModel that the add-template screen works on: get() takes a
 * Bundle from bundleProvider, and provideProviderModel asks ProviderArgs.provider to read the
 * model from it. Each get() call reads the Bundle and the model again, with no caching.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import javax.inject.Provider;

public final class ProviderModelFactory implements Factory<ProviderModel> {
  private final ProviderArgs factory;

  private final Provider<Bundle> bundleProvider;

  public ProviderModelFactory(ProviderArgs factory, Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ProviderModel get() {
    return provideProviderModel(factory, bundleProvider.get());
  }

  public static ProviderModelFactory create(ProviderArgs factory,
      Provider<Bundle> bundleProvider) {
    return new ProviderModelFactory(factory, bundleProvider);
  }

  /**
   * A null model from provider(bundle) makes checkNotNullFromProvides throw NullPointerException,
   * so callers never receive null.
   */
  public static ProviderModel provideProviderModel(ProviderArgs instance, Bundle bundle) {
    // The model read by providerFromBundle passes through Preconditions.checkNotNullFromProvides, unlike IdListFactory and
    // TagModelFactory which return their value directly.
    return Preconditions.checkNotNullFromProvides(instance.provider(bundle));
  }
}

/*
 * Provides a String by calling IntentExtrasReader.getMobile on the details Bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsFooterFactory implements Factory<String> {
  private final IntentExtrasReader factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public DetailsFooterFactory(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Fetches the Bundle from its provider on each call, then reads from it.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsFooterFactory create(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new DetailsFooterFactory(factoryProvider, bundleProvider);
  }

  /**
   * No null check is applied here, unlike in the Bundle factories, so whatever getMobile returns,
   * null included, is passed on.
   */
  public static String provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.getMobile(bundle);
  }
}

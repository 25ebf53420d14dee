/*
 * Provides a String that IntentExtrasReader.getCountryCode reads from the details Bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsTitleFactory implements Factory<String> {
  private final IntentExtrasReader factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public DetailsTitleFactory(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Looks up the Bundle through its provider on every call before reading from it.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsTitleFactory create(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new DetailsTitleFactory(factoryProvider, bundleProvider);
  }

  /**
   * Passes on the result of getCountryCode unchecked, so a null there becomes a null provided
   * String.
   */
  public static String provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.getCountryCode(bundle);
  }
}

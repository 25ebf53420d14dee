/*
 * Provides a String that IntentExtrasReader.getId reads from the details Bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsSubtitleFactory implements Factory<String> {
  private final IntentExtrasReader factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public DetailsSubtitleFactory(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle comes from its provider on each get, and this factory keeps no copy of it.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsSubtitleFactory create(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new DetailsSubtitleFactory(factoryProvider, bundleProvider);
  }

  /**
   * No null check is applied, so whatever getId returns, null included, is provided as it is.
   */
  public static String provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.getId(bundle);
  }
}

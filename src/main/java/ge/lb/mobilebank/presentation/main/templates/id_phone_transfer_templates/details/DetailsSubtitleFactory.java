package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Provides a String for the subtitle, read with getId.
 */
public final class DetailsSubtitleFactory implements c_2<String> {
  private final IntentExtrasReader factoryProvider;

  private final a<Bundle> bundleProvider;

  public DetailsSubtitleFactory(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsSubtitleFactory create(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    return new DetailsSubtitleFactory(factoryProvider, bundleProvider);
  }

  /**
   * The subtitle value is the id from the Bundle.
   */
  public static String provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.getId(bundle);
  }
}

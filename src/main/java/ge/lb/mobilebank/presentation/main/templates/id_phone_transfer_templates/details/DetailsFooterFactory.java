package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Provides a String for the footer, read with getMobile.
 */
public final class DetailsFooterFactory implements c_2<String> {
  private final IntentExtrasReader factoryProvider;

  private final a<Bundle> bundleProvider;

  public DetailsFooterFactory(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsFooterFactory create(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    return new DetailsFooterFactory(factoryProvider, bundleProvider);
  }

  /**
   * The footer value is the mobile number from the Bundle.
   */
  public static String provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.getMobile(bundle);
  }
}

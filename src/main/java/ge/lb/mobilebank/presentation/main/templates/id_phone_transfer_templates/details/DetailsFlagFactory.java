package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Provides the flag that tells whether the details screen is for an automatic payment.
 */
public final class DetailsFlagFactory implements c_2<Boolean> {
  private final IntentExtrasReader factoryProvider;

  private final a<Bundle> bundleProvider;

  public DetailsFlagFactory(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsFlagFactory create(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    return new DetailsFlagFactory(factoryProvider, bundleProvider);
  }

  /**
   * Returns a primitive boolean, so get() autoboxes this result.
   */
  public static boolean provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.isAutomaticPayment(bundle);
  }
}

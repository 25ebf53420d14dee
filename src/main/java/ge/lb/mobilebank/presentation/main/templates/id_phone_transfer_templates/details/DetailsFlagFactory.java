/*
 * Provides a Boolean that IntentExtrasReader.isAutomaticPayment reads from the details Bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsFlagFactory implements Factory<Boolean> {
  private final IntentExtrasReader factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public DetailsFlagFactory(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is looked up again on every get, and nothing is cached between calls.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static DetailsFlagFactory create(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new DetailsFlagFactory(factoryProvider, bundleProvider);
  }

  /**
   * The primitive result is autoboxed in get, so the provided Boolean is never null.
   */
  public static boolean provideInstance(IntentExtrasReader factory, Bundle bundle) {
    return factory.isAutomaticPayment(bundle);
  }
}

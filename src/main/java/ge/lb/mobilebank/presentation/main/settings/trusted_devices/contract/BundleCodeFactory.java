/*
 * Supplies a non-null code String by passing the Bundle from bundleProvider to
 * SettingsModule.provideCode. The static provideCode carries the lookup and check, and get and
 * create only route values into it.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleCodeFactory implements Factory<String> {
  private final SettingsModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleCodeFactory(SettingsModule module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Each call resolves a Bundle and asks the module again, and nothing is cached.
    return provideCode(module, bundleProvider.get());
  }

  public static BundleCodeFactory create(SettingsModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleCodeFactory(module, bundleProvider);
  }

  /**
   * A null code from the module makes checkNotNullFromProvides throw NullPointerException rather
   * than return it.
   */
  public static String provideCode(SettingsModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCode(bundle));
  }
}

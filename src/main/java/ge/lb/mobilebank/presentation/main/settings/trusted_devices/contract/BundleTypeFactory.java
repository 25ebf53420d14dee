/*
 * Supplies a non-null type String by passing the Bundle from bundleProvider to
 * SettingsModule.provideType. The constructor and create store the module and provider, and the
 * static provideType does the work.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleTypeFactory implements Factory<String> {
  private final SettingsModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleTypeFactory(SettingsModule module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // bundleProvider is queried each time, so the result follows whatever Bundle it currently
    // returns.
    return provideType(module, bundleProvider.get());
  }

  public static BundleTypeFactory create(SettingsModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleTypeFactory(module, bundleProvider);
  }

  /**
   * A null from provideType leads to a NullPointerException from checkNotNullFromProvides instead
   * of a null return.
   */
  public static String provideType(SettingsModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideType(bundle));
  }
}

/*
 * Supplies a non-null name String by handing the Bundle from bundleProvider to
 * SettingsModule.provideName. get delegates to the static provideName, so direct callers and the
 * factory share one code path.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleNameFactory implements Factory<String> {
  private final SettingsModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleNameFactory(SettingsModule module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Neither the Bundle nor the name is stored: each call looks both up again.
    return provideName(module, bundleProvider.get());
  }

  public static BundleNameFactory create(SettingsModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleNameFactory(module, bundleProvider);
  }

  /**
   * When the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
   * name escapes.
   */
  public static String provideName(SettingsModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideName(bundle));
  }
}

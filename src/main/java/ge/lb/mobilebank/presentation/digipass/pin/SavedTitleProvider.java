/*
 * Supplies the phone number String that RalriVelArguments reads from a Bundle, under title-based
 * class and method names. A null from the module reaches the caller unchanged.
 */
package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedTitleProvider implements Factory<String> {
  private final RalriVelArguments module;

  private final Provider<Bundle> bundleProvider;

  public SavedTitleProvider(RalriVelArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedTitleProvider create(RalriVelArguments module,
      Provider<Bundle> bundleProvider) {
    return new SavedTitleProvider(module, bundleProvider);
  }

  /**
   * The result of getPhoneNumber is returned as it is, with no Preconditions.checkNotNullFromProvides step.
   */
  public static String provideTitle(RalriVelArguments module, Bundle bundle) {
    return module.getPhoneNumber(bundle);
  }

  @Override
  public String get() {
    // Each call fetches the Bundle from its provider and reads the number again, caching nothing.
    return provideTitle(module, bundleProvider.get());
  }
}

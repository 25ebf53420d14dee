/*
 * Supplies the registration token String that RalriVelArguments reads from a Bundle; the class and
 * method carry subtitle-based names, but the value they return is that token.
 */
package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSubtitleProvider implements Factory<String> {
  private final RalriVelArguments module;

  /**
   * Source of the Bundle the token is read from.
   */
  private final Provider<Bundle> bundleProvider;

  public SavedSubtitleProvider(RalriVelArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedSubtitleProvider create(RalriVelArguments module,
      Provider<Bundle> bundleProvider) {
    return new SavedSubtitleProvider(module, bundleProvider);
  }

  /**
   * The result of getRegistrationToken is returned as it is, with no Preconditions.checkNotNullFromProvides step.
   */
  public static String provideSubtitle(RalriVelArguments module, Bundle bundle) {
    return module.getRegistrationToken(bundle);
  }

  @Override
  public String get() {
    // Each call fetches the Bundle and reads the token again; nothing is cached.
    return provideSubtitle(module, bundleProvider.get());
  }
}

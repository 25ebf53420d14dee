/*
 * Supplies a Boolean flag that the ExtrasReader reads from the Bundle. get fetches the bundle from
 * bundleProvider and passes it to the static provideIsPinRequired.
 */
package ge.lb.mobilebank.presentation.digipass;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RalriVelModule_ProvideIsPinRequiredFactory implements Factory<Boolean> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public RalriVelModule_ProvideIsPinRequiredFactory(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideIsPinRequired(module, bundleProvider.get());
  }

  public static RalriVelModule_ProvideIsPinRequiredFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new RalriVelModule_ProvideIsPinRequiredFactory(module, bundleProvider);
  }

  public static boolean provideIsPinRequired(ExtrasReader module, Bundle bundle) {
    // The flag comes from isPinLogin on the bundle; the primitive result is boxed to Boolean when
    // get returns it.
    return module.isPinLogin(bundle);
  }
}

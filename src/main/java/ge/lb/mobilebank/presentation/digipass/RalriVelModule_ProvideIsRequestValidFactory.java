/*
 * Supplies a Boolean flag that the ExtrasReader reads from the Bundle. get fetches the bundle from
 * bundleProvider and passes it to the static provideIsRequestValid.
 */
package ge.lb.mobilebank.presentation.digipass;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RalriVelModule_ProvideIsRequestValidFactory implements Factory<Boolean> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public RalriVelModule_ProvideIsRequestValidFactory(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideIsRequestValid(module, bundleProvider.get());
  }

  public static RalriVelModule_ProvideIsRequestValidFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new RalriVelModule_ProvideIsRequestValidFactory(module, bundleProvider);
  }

  public static boolean provideIsRequestValid(ExtrasReader module, Bundle bundle) {
    // The flag comes from isFromForceUpdate on the bundle; the primitive result is boxed to
    // Boolean when get returns it.
    return module.isFromForceUpdate(bundle);
  }
}

/*
 * Produces a Bundle from an ArgsHolder: get pulls the holder from holderProvider and hands it to
 * TrustedDevicesModule.provideBundle, and a null result is rejected. Bundle is the type that
 * factories such as BundleHintFactory take a Provider of.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolderBundleProviderFactory implements Factory<Bundle> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<ArgsHolder> holderProvider;

  public HolderBundleProviderFactory(TrustedDevicesModule module,
      javax.inject.Provider<ArgsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Bundle get() {
    // holderProvider is queried on every call, and the Bundle the module builds from it is
    // returned without being stored.
    return provideBundle(module, holderProvider.get());
  }

  public static HolderBundleProviderFactory create(TrustedDevicesModule module,
      javax.inject.Provider<ArgsHolder> holderProvider) {
    return new HolderBundleProviderFactory(module, holderProvider);
  }

  /**
   * If provideBundle returns null, checkNotNullFromProvides throws NullPointerException, so
   * callers never receive a null Bundle.
   */
  public static Bundle provideBundle(TrustedDevicesModule instance, ArgsHolder holder) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(holder));
  }
}

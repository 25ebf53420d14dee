/*
 * Yields, for Dagger, the PincodeActivity.PincodeMode that PincodeArguments.getPincodeMode reads
 * from a Bundle; get() asks its Provider for the Bundle on every call and passes it to
 * provideState.
 */
package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PincodeStateFactory implements Factory<PincodeActivity.PincodeMode> {
  private final PincodeArguments module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public PincodeStateFactory(PincodeArguments module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public PincodeActivity.PincodeMode get() {
    return provideState(module, bundleProvider.get());
  }

  public static PincodeStateFactory create(PincodeArguments module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new PincodeStateFactory(module, bundleProvider);
  }

  /**
   * A null mode makes the check throw NullPointerException, so unlike the String factories in this
   * package this method never returns null.
   */
  public static PincodeActivity.PincodeMode provideState(PincodeArguments module, Bundle bundle) {
    // The mode passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.getPincodeMode(bundle));
  }
}

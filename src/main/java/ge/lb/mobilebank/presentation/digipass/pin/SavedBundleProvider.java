/*
 * Supplies the argument Bundle of a PinCodeFragment through
 * RalriVelArguments.getFragmentArguments. Each get asks for the current fragment and reads its
 * arguments again, caching nothing.
 */
package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedBundleProvider implements Factory<Bundle> {
  private final RalriVelArguments module;

  /**
   * Despite its name, yields the PinCodeFragment whose arguments are read.
   */
  private final Provider<PinCodeFragment> stateProvider;

  public SavedBundleProvider(RalriVelArguments module,
      Provider<PinCodeFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static SavedBundleProvider create(RalriVelArguments module,
      Provider<PinCodeFragment> stateProvider) {
    return new SavedBundleProvider(module, stateProvider);
  }

  /**
   * A null Bundle from the module makes checkNotNullFromProvides throw NullPointerException, so
   * this method never returns null.
   */
  public static Bundle provideBundle(RalriVelArguments module, PinCodeFragment fragment) {
    // The fragment arguments go through Preconditions.checkNotNullFromProvides before they are returned.
    return Preconditions.checkNotNullFromProvides(module.getFragmentArguments(fragment));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, stateProvider.get());
  }
}

/*
 * Supplies a String read from a Bundle through readFixedCommission on the stored
 * BranchesArguments.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchesPhoneFactory implements Factory<String> {
  private final BranchesArguments module;

  private final Provider<Bundle> bundleProvider;

  public BranchesPhoneFactory(BranchesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched from its provider on every get, so the string is read afresh each
    // time.
    return providePhone(module, bundleProvider.get());
  }

  public static BranchesPhoneFactory create(BranchesArguments module,
      Provider<Bundle> bundleProvider) {
    return new BranchesPhoneFactory(module, bundleProvider);
  }

  public static String providePhone(BranchesArguments instance, Bundle bundle) {
    // Returns exactly what readFixedCommission gives for the bundle. checkNotNullFromProvides
    // throws NullPointerException if that is null.
    return Preconditions.checkNotNullFromProvides(instance.readFixedCommission(bundle));
  }
}

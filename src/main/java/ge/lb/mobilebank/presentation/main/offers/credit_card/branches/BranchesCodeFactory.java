/*
 * Supplies a String read from a Bundle through readProductId on the stored BranchesArguments.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchesCodeFactory implements Factory<String> {
  private final BranchesArguments module;

  private final Provider<Bundle> bundleProvider;

  public BranchesCodeFactory(BranchesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Asks the Bundle provider on each call, so the value is read again on every get.
    return provideCode(module, bundleProvider.get());
  }

  public static BranchesCodeFactory create(BranchesArguments module,
      Provider<Bundle> bundleProvider) {
    return new BranchesCodeFactory(module, bundleProvider);
  }

  public static String provideCode(BranchesArguments instance, Bundle bundle) {
    // Throws NullPointerException when readProductId gives null for the bundle.
    return Preconditions.checkNotNullFromProvides(instance.readProductId(bundle));
  }
}

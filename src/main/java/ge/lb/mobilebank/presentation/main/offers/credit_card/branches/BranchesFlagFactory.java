/*
 * Supplies a boolean read from a Bundle through readIsRefinance on the stored BranchesArguments.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchesFlagFactory implements Factory<Boolean> {
  private final BranchesArguments module;

  private final Provider<Bundle> bundleProvider;

  public BranchesFlagFactory(BranchesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // provideFlag returns a primitive, which is boxed to Boolean here. Being primitive, it cannot
    // be null, so no null check is made, and the Bundle is fetched again on each call.
    return provideFlag(module, bundleProvider.get());
  }

  public static BranchesFlagFactory create(BranchesArguments module,
      Provider<Bundle> bundleProvider) {
    return new BranchesFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(BranchesArguments instance, Bundle bundle) {
    return instance.readIsRefinance(bundle);
  }
}

/*
 * Supplies the argument Bundle of a BranchFragment to Dagger by calling
 * DebitCardArguments.getArguments. The fragment is fetched from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view;

import android.os.Bundle;

public final class StateBundleFactory implements dagger.internal.Factory<Bundle> {
  private final DebitCardArguments source;

  private final javax.inject.Provider<BranchFragment> bundleProvider;

  public StateBundleFactory(DebitCardArguments source, javax.inject.Provider<BranchFragment> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static StateBundleFactory create(DebitCardArguments source, javax.inject.Provider<BranchFragment> bundleProvider) {
    return new StateBundleFactory(source, bundleProvider);
  }

  /**
   * Throws NullPointerException when getArguments returns null, so no null Bundle is handed on.
   */
  public static Bundle encode(DebitCardArguments instance, BranchFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getArguments(fragment));
  }

  @Override
  public Bundle get() {
    return encode(source, bundleProvider.get());
  }
}

/*
 * Supplies a Bundle from a BranchesActivity: get fetches the activity from its provider and passes
 * it to readExtras on the stored BranchesArguments. The other factories in this package read their
 * values from a Bundle of this type.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchesActivityBundleFactory implements Factory<Bundle> {
  private final BranchesArguments module;

  private final Provider<BranchesActivity> activityProvider;

  public BranchesActivityBundleFactory(BranchesArguments module,
      Provider<BranchesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }

  public static BranchesActivityBundleFactory create(BranchesArguments module,
      Provider<BranchesActivity> activityProvider) {
    return new BranchesActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(BranchesArguments instance, BranchesActivity activity) {
    // Throws NullPointerException when readExtras returns null, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.readExtras(activity));
  }
}

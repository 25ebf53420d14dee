/*
 * Supplies the argument Bundle of a PincodeActivity as a Dagger Factory: get() takes the activity
 * from its Provider on each call and passes it, with the PincodeArguments, to provideActivityArgs,
 * which returns the result of getArguments after a non-null check.
 */
package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PincodeActivityBundleFactory implements Factory<Bundle> {
  private final PincodeArguments module;

  private final javax.inject.Provider<PincodeActivity> activityProvider;

  public PincodeActivityBundleFactory(PincodeArguments module,
      javax.inject.Provider<PincodeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityArgs(module, activityProvider.get());
  }

  public static PincodeActivityBundleFactory create(PincodeArguments module,
      javax.inject.Provider<PincodeActivity> activityProvider) {
    return new PincodeActivityBundleFactory(module, activityProvider);
  }

  /**
   * When getArguments returns null, the check throws NullPointerException, so no null Bundle
   * leaves this method.
   */
  public static Bundle provideActivityArgs(PincodeArguments module, PincodeActivity activity) {
    // The extras pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.getArguments(activity));
  }
}

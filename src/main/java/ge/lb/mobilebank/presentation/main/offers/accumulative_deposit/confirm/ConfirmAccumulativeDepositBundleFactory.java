/*
 * Supplies the Bundle for the accumulative-deposit confirm screen. Each get() asks
 * activityProvider for the activity and passes it to
 * ConfirmAccumulativeDepositModule.provideBundle. The other confirm factories shown in this
 * package take a Provider<Bundle> as their only runtime input.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmAccumulativeDepositBundleFactory implements Factory<Bundle> {
  private final ConfirmAccumulativeDepositModule module;

  private final Provider<ConfirmAccumulativeDepositActivity> activityProvider;

  public ConfirmAccumulativeDepositBundleFactory(ConfirmAccumulativeDepositModule module,
      Provider<ConfirmAccumulativeDepositActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static ConfirmAccumulativeDepositBundleFactory create(ConfirmAccumulativeDepositModule module,
      Provider<ConfirmAccumulativeDepositActivity> activityProvider) {
    return new ConfirmAccumulativeDepositBundleFactory(module, activityProvider);
  }

  /**
   * This method is static, so a component can call it without building a factory instance. A null
   * from the module is turned into a NullPointerException here, not later in whatever consumes the
   * Bundle.
   */
  public static Bundle provideBundle(ConfirmAccumulativeDepositModule module,
      ConfirmAccumulativeDepositActivity activity) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.provideBundle(activity));
  }
}

/*
 * Supplies the Bundle for the accumulative-deposit create screen. Each get() fetches the activity
 * from activityProvider and passes it to DepositInfoReader.getExtras.
 * CreateAccumulativeDepositInfoFactory takes a Provider<Bundle>, the input type this factory
 * produces.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAccumulativeDepositBundleFactory implements Factory<Bundle> {
  private final DepositInfoReader module;

  private final Provider<CreateAccumulativeDepositActivity> activityProvider;

  public CreateAccumulativeDepositBundleFactory(DepositInfoReader module,
      Provider<CreateAccumulativeDepositActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is looked up again on every call, so the Bundle always comes from the activity
    // the provider currently returns.
    return provideBundle(module, activityProvider.get());
  }

  public static CreateAccumulativeDepositBundleFactory create(DepositInfoReader module,
      Provider<CreateAccumulativeDepositActivity> activityProvider) {
    return new CreateAccumulativeDepositBundleFactory(module, activityProvider);
  }

  /**
   * A null from getExtras becomes a NullPointerException, so consumers of this Bundle can rely on
   * it being present.
   */
  public static Bundle provideBundle(DepositInfoReader module,
      CreateAccumulativeDepositActivity activity) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getExtras(activity));
  }
}

/*
 * Supplies the Bundle for the deposit method screen: PiggyBankBundleReader.getActivityExtras takes
 * the PiggyBankDepositMethodActivity from activityProvider and returns its extras. The flag, model
 * and service readers in this package each take a Provider<Bundle>, and this class reads the
 * extras anew on every get().
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PiggyBankDepositMethodBundleFactory implements Factory<Bundle> {
  private final PiggyBankBundleReader factory;

  private final Provider<PiggyBankDepositMethodActivity> activityProvider;

  public PiggyBankDepositMethodBundleFactory(PiggyBankBundleReader factory,
      Provider<PiggyBankDepositMethodActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  public static PiggyBankDepositMethodBundleFactory create(PiggyBankBundleReader factory,
      Provider<PiggyBankDepositMethodActivity> activityProvider) {
    return new PiggyBankDepositMethodBundleFactory(factory, activityProvider);
  }

  /**
   * Fails fast with NullPointerException on a null result instead of passing null along.
   */
  public static Bundle provideBundle(PiggyBankBundleReader instance,
      PiggyBankDepositMethodActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }
}

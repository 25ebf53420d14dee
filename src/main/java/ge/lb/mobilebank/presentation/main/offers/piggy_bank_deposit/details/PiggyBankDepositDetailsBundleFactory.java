/*
 * Supplies the Bundle for the deposit details screen, taken from PiggyBankDepositDetailsActivity
 * by PiggyBankDepositDetailsExtras.getExtras. The id and model readers in this package each take a
 * Provider<Bundle>, and every get() reads the extras again without caching.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PiggyBankDepositDetailsBundleFactory implements Factory<Bundle> {
  private final PiggyBankDepositDetailsExtras factory;

  private final Provider<PiggyBankDepositDetailsActivity> activityProvider;

  public PiggyBankDepositDetailsBundleFactory(PiggyBankDepositDetailsExtras factory,
      Provider<PiggyBankDepositDetailsActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  public static PiggyBankDepositDetailsBundleFactory create(PiggyBankDepositDetailsExtras factory,
      Provider<PiggyBankDepositDetailsActivity> activityProvider) {
    return new PiggyBankDepositDetailsBundleFactory(factory, activityProvider);
  }

  /**
   * A null result throws NullPointerException here, at injection time rather than later, so
   * consumers downstream never receive a null Bundle.
   */
  public static Bundle provideBundle(PiggyBankDepositDetailsExtras instance,
      PiggyBankDepositDetailsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }
}

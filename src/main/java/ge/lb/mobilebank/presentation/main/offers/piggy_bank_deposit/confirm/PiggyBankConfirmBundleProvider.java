/*
 * Supplies the extras Bundle for the piggy bank deposit confirmation activity. Each call to get
 * takes the current ConfirmPiggyBankDepositActivity from the provider and passes it to
 * ConfirmPiggyBankDepositArgs.extras, yielding the Bundle from which PiggyBankModelProvider reads
 * the deposit details.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PiggyBankConfirmBundleProvider implements Factory<Bundle> {
  private final ConfirmPiggyBankDepositArgs component;

  private final Provider<ConfirmPiggyBankDepositActivity> activityProvider;

  public PiggyBankConfirmBundleProvider(ConfirmPiggyBankDepositArgs component,
      Provider<ConfirmPiggyBankDepositActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  public static PiggyBankConfirmBundleProvider create(ConfirmPiggyBankDepositArgs component,
      Provider<ConfirmPiggyBankDepositActivity> activityProvider) {
    return new PiggyBankConfirmBundleProvider(component, activityProvider);
  }

  public static Bundle provideBundle(ConfirmPiggyBankDepositArgs component,
      ConfirmPiggyBankDepositActivity activity) {
    // A null result from extras throws NullPointerException here, so the deposit details are never
    // read from a missing Bundle.
    return Preconditions.checkNotNullFromProvides(component.extras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, activityProvider.get());
  }
}

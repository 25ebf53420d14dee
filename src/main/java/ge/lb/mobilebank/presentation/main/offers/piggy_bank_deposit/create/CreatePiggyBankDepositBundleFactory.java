/*
 * Supplies an Android Bundle for the create-deposit screen by asking the
 * CreatePiggyBankDepositExtras instance to pull extras from the activity that activityProvider
 * returns. Each get() call fetches the activity and reads the extras again, with nothing cached
 * between calls.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePiggyBankDepositBundleFactory implements Factory<Bundle> {
  private final CreatePiggyBankDepositExtras factory;

  private final Provider<CreatePiggyBankDepositActivity> activityProvider;

  public CreatePiggyBankDepositBundleFactory(CreatePiggyBankDepositExtras factory,
      Provider<CreatePiggyBankDepositActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  public static CreatePiggyBankDepositBundleFactory create(CreatePiggyBankDepositExtras factory,
      Provider<CreatePiggyBankDepositActivity> activityProvider) {
    return new CreatePiggyBankDepositBundleFactory(factory, activityProvider);
  }

  /**
   * Throws NullPointerException instead of returning null, so any consumer of this Bundle, such as
   * the deposit-id reader, can assume a non-null value.
   */
  public static Bundle provideBundle(CreatePiggyBankDepositExtras instance,
      CreatePiggyBankDepositActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }
}

/*
 * Reads the deposit id as an int from the create screen's Bundle through
 * CreatePiggyBankDepositExtras.getDepositId, taking the Bundle from its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePiggyBankDepositIntFactory implements Factory<Integer> {
  private final CreatePiggyBankDepositExtras factory;

  private final Provider<Bundle> bundleProvider;

  public CreatePiggyBankDepositIntFactory(CreatePiggyBankDepositExtras factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static CreatePiggyBankDepositIntFactory create(CreatePiggyBankDepositExtras factory,
      Provider<Bundle> bundleProvider) {
    return new CreatePiggyBankDepositIntFactory(factory, bundleProvider);
  }

  public static int readInt(CreatePiggyBankDepositExtras instance, Bundle bundle) {
    return instance.getDepositId(bundle);
  }

  /**
   * The int from readInt is boxed into an Integer here; unlike the Bundle reader, no check is
   * applied, so any int value passes through.
   */
  @Override
  public Integer get() {
    return readInt(factory, bundleProvider.get());
  }
}

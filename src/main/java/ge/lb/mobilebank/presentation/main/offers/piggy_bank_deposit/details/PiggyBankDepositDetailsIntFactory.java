/*
 * Turns the details Bundle into an int deposit id via
 * PiggyBankDepositDetailsExtras.getPiggyBankDepositId, fetching the Bundle from its provider each
 * time get() runs.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PiggyBankDepositDetailsIntFactory implements Factory<Integer> {
  private final PiggyBankDepositDetailsExtras factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankDepositDetailsIntFactory(PiggyBankDepositDetailsExtras factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankDepositDetailsIntFactory create(PiggyBankDepositDetailsExtras factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankDepositDetailsIntFactory(factory, bundleProvider);
  }

  public static int readInt(PiggyBankDepositDetailsExtras instance, Bundle bundle) {
    return instance.getPiggyBankDepositId(bundle);
  }

  /**
   * Boxes the primitive from readInt; no range check is done here, so any int the extras reader
   * returns, including zero or a negative value, goes to consumers unchanged.
   */
  @Override
  public Integer get() {
    return readInt(factory, bundleProvider.get());
  }
}

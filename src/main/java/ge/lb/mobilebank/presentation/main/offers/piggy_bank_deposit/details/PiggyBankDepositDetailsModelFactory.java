/*
 * Extracts the PiggyBankModel passed to the details screen from its Bundle through
 * PiggyBankDepositDetailsExtras.getPiggyBankModel, reading the Bundle from its provider on every
 * get() call and returning whatever instance the reader yields.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

import javax.inject.Provider;

public final class PiggyBankDepositDetailsModelFactory implements Factory<PiggyBankModel> {
  private final PiggyBankDepositDetailsExtras factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankDepositDetailsModelFactory(PiggyBankDepositDetailsExtras factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankDepositDetailsModelFactory create(PiggyBankDepositDetailsExtras factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankDepositDetailsModelFactory(factory, bundleProvider);
  }

  /**
   * When getPiggyBankModel returns null this throws NullPointerException at injection, rather than
   * handing null to whatever consumes the model.
   */
  public static PiggyBankModel readModel(PiggyBankDepositDetailsExtras instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getPiggyBankModel(bundle));
  }

  @Override
  public PiggyBankModel get() {
    return readModel(factory, bundleProvider.get());
  }
}

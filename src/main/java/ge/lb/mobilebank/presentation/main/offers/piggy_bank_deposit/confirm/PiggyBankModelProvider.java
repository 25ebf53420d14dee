/*
 * Reads the PiggyBankModel from the deposit confirmation extras. Each call to get resolves a
 * Bundle from the injected provider and hands it to ConfirmPiggyBankDepositArgs.piggyBankDetails.
 * This model then feeds PiggyBankPresenterFactory through its model provider.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

public final class PiggyBankModelProvider implements Factory<PiggyBankModel> {
  private final ConfirmPiggyBankDepositArgs component;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankModelProvider(ConfirmPiggyBankDepositArgs component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankModelProvider create(ConfirmPiggyBankDepositArgs component,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankModelProvider(component, bundleProvider);
  }

  /**
   * Despite its name, this returns a PiggyBankModel, and it throws NullPointerException when
   * piggyBankDetails yields null.
   */
  public static PiggyBankModel provideRequestModel(ConfirmPiggyBankDepositArgs component,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(component.piggyBankDetails(bundle));
  }

  @Override
  public PiggyBankModel get() {
    // Each call to get reads the Bundle afresh and parses it again, so repeated calls do not share
    // one model instance.
    return provideRequestModel(component, bundleProvider.get());
  }
}

/*
 * Produces the RegisterOpenDepositModel for the accumulative-deposit confirm screen. Each get()
 * obtains the Bundle from bundleProvider and hands it to
 * ConfirmAccumulativeDepositModule.provideRegisterOpenDeposit. The result is checked for null
 * before it is returned.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel;

import javax.inject.Provider;

public final class ConfirmAccumulativeDepositRegisterFactory implements Factory<RegisterOpenDepositModel> {
  private final ConfirmAccumulativeDepositModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAccumulativeDepositRegisterFactory(ConfirmAccumulativeDepositModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public RegisterOpenDepositModel get() {
    // Bundle resolution happens first, so any failure while producing the Bundle stops the call
    // before the module is consulted.
    return provideRegisterOpenDepositModel(module, bundleProvider.get());
  }

  public static ConfirmAccumulativeDepositRegisterFactory create(
      ConfirmAccumulativeDepositModule module, Provider<Bundle> bundleProvider) {
    return new ConfirmAccumulativeDepositRegisterFactory(module, bundleProvider);
  }

  /**
   * The static form lets a component call it directly with an already resolved Bundle. A null
   * model from the module is turned into a NullPointerException, so injection fails at once.
   */
  public static RegisterOpenDepositModel provideRegisterOpenDepositModel(
      ConfirmAccumulativeDepositModule module, Bundle bundle) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.provideRegisterOpenDeposit(bundle));
  }
}

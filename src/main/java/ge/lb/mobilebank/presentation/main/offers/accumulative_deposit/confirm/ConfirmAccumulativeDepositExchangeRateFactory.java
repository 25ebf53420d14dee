/*
 * Reads a CalculatedExchangeRateModel out of the confirm screen's Bundle through
 * ConfirmAccumulativeDepositModule.provideRate. get() fetches the Bundle from bundleProvider on
 * every call and passes it straight to the module.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel;

import javax.inject.Provider;

public final class ConfirmAccumulativeDepositExchangeRateFactory implements Factory<CalculatedExchangeRateModel> {
  private final ConfirmAccumulativeDepositModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAccumulativeDepositExchangeRateFactory(ConfirmAccumulativeDepositModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public CalculatedExchangeRateModel get() {
    return provideCalculatedExchangeRateModel(module, bundleProvider.get());
  }

  public static ConfirmAccumulativeDepositExchangeRateFactory create(
      ConfirmAccumulativeDepositModule module, Provider<Bundle> bundleProvider) {
    return new ConfirmAccumulativeDepositExchangeRateFactory(module, bundleProvider);
  }

  /**
   * Unlike the Bundle, payment and register factories, this path has no null check. Whatever
   * provideRate returns, null included, reaches the consumer unchanged.
   */
  public static CalculatedExchangeRateModel provideCalculatedExchangeRateModel(
      ConfirmAccumulativeDepositModule module, Bundle bundle) {
    return module.provideRate(bundle);
  }
}

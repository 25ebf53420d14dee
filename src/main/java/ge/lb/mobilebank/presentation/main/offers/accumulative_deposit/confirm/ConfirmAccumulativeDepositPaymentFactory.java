/*
 * Each get() first resolves the Bundle from bundleProvider and only then asks
 * ConfirmAccumulativeDepositModule.providePayment to read from it. That makes the Bundle a
 * precondition for the payment value.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.PaymentModel;

import javax.inject.Provider;

/**
 * Supplies the PaymentModel read out of the confirm screen's Bundle through
 * ConfirmAccumulativeDepositModule.
 */
public final class ConfirmAccumulativeDepositPaymentFactory implements Factory<PaymentModel> {
  private final ConfirmAccumulativeDepositModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAccumulativeDepositPaymentFactory(ConfirmAccumulativeDepositModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * The Bundle is fetched on every call, not cached in a field. A new Bundle from the provider
   * therefore yields a freshly read PaymentModel.
   */
  @Override
  public PaymentModel get() {
    return providePaymentModel(module, bundleProvider.get());
  }

  public static ConfirmAccumulativeDepositPaymentFactory create(ConfirmAccumulativeDepositModule module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmAccumulativeDepositPaymentFactory(module, bundleProvider);
  }

  /**
   * Because of the null check, callers of get() never receive null. A missing payment shows up as
   * a NullPointerException at the point of injection.
   */
  public static PaymentModel providePaymentModel(ConfirmAccumulativeDepositModule module, Bundle bundle) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.providePayment(bundle));
  }
}

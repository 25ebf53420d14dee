/*
 * Reads a StandingOrderModel out of the provided Bundle through RenameArgsReader.getStandingOrder,
 * fetching the Bundle again on each get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;

public final class RenameAutomaticPaymentStandingOrderFactory
    implements Factory<StandingOrderModel> {
  private final RenameArgsReader module;

  private final Provider<Bundle> bundle;

  public RenameAutomaticPaymentStandingOrderFactory(RenameArgsReader module,
      Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static RenameAutomaticPaymentStandingOrderFactory create(RenameArgsReader module,
      Provider<Bundle> bundle) {
    return new RenameAutomaticPaymentStandingOrderFactory(module, bundle);
  }

  public static StandingOrderModel provideStandingOrder(RenameArgsReader module, Bundle bundle) {
    // No null check is made, in contrast to the Bundle factory in this package, so a null from
    // getStandingOrder is returned to the caller as it is.
    return module.getStandingOrder(bundle);
  }

  @Override
  public StandingOrderModel get() {
    return provideStandingOrder(module, bundle.get());
  }
}

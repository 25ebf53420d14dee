/*
 * Reads a DirectDebitModel from the provided Bundle through RenameArgsReader.getDirectDebit,
 * resolving the Bundle again on every get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;

public final class RenameAutomaticPaymentDirectDebitFactory implements Factory<DirectDebitModel> {
  private final RenameArgsReader module;

  private final Provider<Bundle> bundle;

  public RenameAutomaticPaymentDirectDebitFactory(RenameArgsReader module,
      Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static RenameAutomaticPaymentDirectDebitFactory create(RenameArgsReader module,
      Provider<Bundle> bundle) {
    return new RenameAutomaticPaymentDirectDebitFactory(module, bundle);
  }

  public static DirectDebitModel provideDirectDebit(RenameArgsReader module, Bundle bundle) {
    // Returned without a null check, unlike the Bundle factory in this package, so a null from
    // getDirectDebit reaches the caller unchanged.
    return module.getDirectDebit(bundle);
  }

  @Override
  public DirectDebitModel get() {
    return provideDirectDebit(module, bundle.get());
  }
}

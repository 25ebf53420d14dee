/*
 * Reads a TransferAccountModel out of the provided Bundle through
 * PayDirectDebitArgs.getSourceAccount, resolving the Bundle again each time get() runs.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

public final class PayDirectDebitAccountFactory implements Factory<TransferAccountModel> {
  private final PayDirectDebitArgs module;

  private final Provider<Bundle> bundle;

  public PayDirectDebitAccountFactory(PayDirectDebitArgs module, Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static PayDirectDebitAccountFactory create(PayDirectDebitArgs module,
      Provider<Bundle> bundle) {
    return new PayDirectDebitAccountFactory(module, bundle);
  }

  public static TransferAccountModel provideAccount(PayDirectDebitArgs module, Bundle bundle) {
    // No null check is applied here, unlike the Bundle and id factories in this package, so
    // whatever getSourceAccount returns, null included, goes straight back to the caller.
    return module.getSourceAccount(bundle);
  }

  @Override
  public TransferAccountModel get() {
    return provideAccount(module, bundle.get());
  }
}

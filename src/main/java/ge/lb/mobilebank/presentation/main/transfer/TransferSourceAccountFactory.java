/*
 * Supplies a TransferAccountModel read from the transfer Bundle. get() fetches the Bundle, and
 * provideSourceAccount delegates to the reader.
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferSourceAccountFactory implements Factory<TransferAccountModel> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferSourceAccountFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    return provideSourceAccount(module, bundleProvider.get());
  }

  public static TransferSourceAccountFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferSourceAccountFactory(module, bundleProvider);
  }

  public static TransferAccountModel provideSourceAccount(TransferArgumentsReader instance,
      Bundle bundle) {
    // The value comes from getToAccount, while TransferTargetAccountFactory uses getFromAccount.
    // No null check is applied, so a null model is returned as it is.
    return instance.getToAccount(bundle);
  }
}

/*
 * Supplies a TransferAccountModel read from a Bundle by the ConfirmTransferArgs module's
 * getFromAccount. get() fetches the Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferAccountFactory implements Factory<TransferAccountModel> {
  private final ConfirmTransferArgs module;

  /**
   * Fetched anew on each get(), so the account reflects the Bundle returned at that call.
   */
  private final Provider<Bundle> bundleProvider;

  public TransferAccountFactory(ConfirmTransferArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    return provide(module, bundleProvider.get());
  }

  public static TransferAccountFactory create(ConfirmTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new TransferAccountFactory(module, bundleProvider);
  }

  public static TransferAccountModel provide(ConfirmTransferArgs instance,
      Bundle bundle) {
    // Returned without a null check, so a null from getFromAccount passes through.
    return instance.getFromAccount(bundle);
  }
}

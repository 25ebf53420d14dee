/*
 * Supplies the transfer account model held in a screen's argument bundle. On each get() it asks
 * the bundle provider for the bundle and passes it, with the module, to proxyGetTransferAccount,
 * which returns the module's getTransferAccount result without a null check.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferAccountFactory implements Factory<TransferAccountModel> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  /**
   * Both dependencies are stored as given, and the bundle itself is not resolved until get() is
   * called.
   */
  public TransferAccountFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    return proxyGetTransferAccount(module, bundleProvider.get());
  }

  public static TransferAccountFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new TransferAccountFactory(module, bundleProvider);
  }

  public static TransferAccountModel proxyGetTransferAccount(SelectAccountModule instance,
      Bundle bundle) {
    return instance.getTransferAccount(bundle);
  }
}

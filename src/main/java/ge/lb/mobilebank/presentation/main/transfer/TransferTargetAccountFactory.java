/*
 * Supplies the TransferAccountModel that the reader's getFromAccount extracts from the transfer
 * Bundle, fetching that Bundle anew for each get().
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferTargetAccountFactory implements Factory<TransferAccountModel> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferTargetAccountFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    // Nothing is cached here, so two get() calls read the Bundle twice and go to the reader twice.
    return provideTargetAccount(module, bundleProvider.get());
  }

  public static TransferTargetAccountFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferTargetAccountFactory(module, bundleProvider);
  }

  /**
   * Unlike the Bundle and text factories, this does not call Preconditions.checkNotNullFromProvides, so a null from the reader
   * passes through.
   */
  public static TransferAccountModel provideTargetAccount(
      TransferArgumentsReader instance, Bundle bundle) {
    return instance.getFromAccount(bundle);
  }
}

/*
 * Gives Dagger the transfer receiver model. get() takes a Bundle from its provider and passes it,
 * with the TransferArguments module, to provideModel, which returns what getReceiver reads from
 * that Bundle.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import javax.inject.Provider;

public final class IDPhoneTransferModelFactory implements Factory<IDPhoneTransferTModel> {
  private final TransferArguments module;

  private final Provider<Bundle> bundleProvider;

  public IDPhoneTransferModelFactory(TransferArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTransferTModel get() {
    // The Bundle is requested on every call, so each get() reads the receiver from whatever Bundle
    // the provider returns at that moment.
    return provideModel(module, bundleProvider.get());
  }

  public static IDPhoneTransferModelFactory create(TransferArguments module,
      Provider<Bundle> bundleProvider) {
    return new IDPhoneTransferModelFactory(module, bundleProvider);
  }

  /**
   * Static so generated code can call it without a factory instance; it adds no null check of its
   * own.
   */
  public static IDPhoneTransferTModel provideModel(TransferArguments instance, Bundle b) {
    return instance.getReceiver(b);
  }
}

package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import h.a.a;

/**
 * Yields the sender account for the transfer, read from the same Bundle that
 * IDPhoneTransferModelFactory uses for the receiver.
 */
public final class TransferAccountModelFactory implements c_2<TransferAccountModel> {
  private final TransferArguments module;

  private final a<Bundle> bundleProvider;

  public TransferAccountModelFactory(TransferArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    return provideAccountModel(module, bundleProvider.get());
  }

  public static TransferAccountModelFactory create(TransferArguments module,
      a<Bundle> bundleProvider) {
    return new TransferAccountModelFactory(module, bundleProvider);
  }

  public static TransferAccountModel provideAccountModel(TransferArguments instance, Bundle b) {
    // Sender comes from getSender, the counterpart of getReceiver in the model factory.
    return instance.getSender(b);
  }
}

/*
 * Supplies an IDPhoneTransferTModel read from a Bundle by the ConfirmTransferArgs module's
 * getToModel. get() fetches the Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import javax.inject.Provider;

public final class TransferModelFactory implements Factory<IDPhoneTransferTModel> {
  private final ConfirmTransferArgs module;

  /**
   * Fetched anew on each get(), so the model reflects the Bundle returned at that call.
   */
  private final Provider<Bundle> bundleProvider;

  public TransferModelFactory(ConfirmTransferArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTransferTModel get() {
    return provide(module, bundleProvider.get());
  }

  public static TransferModelFactory create(ConfirmTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new TransferModelFactory(module, bundleProvider);
  }

  public static IDPhoneTransferTModel provide(ConfirmTransferArgs instance, Bundle bundle) {
    // Returned without a null check, so a null from getToModel passes through.
    return instance.getToModel(bundle);
  }
}

/*
 * Gives Dagger the sending account model. get() fetches a Bundle and passes it, with the
 * TransferArguments module, to provideAccountModel, which returns what getSender reads from it.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferAccountModelFactory implements Factory<TransferAccountModel> {
  private final TransferArguments module;

  private final Provider<Bundle> bundleProvider;

  public TransferAccountModelFactory(TransferArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    // The Bundle is fetched on each call, so every get() reads the sender from the provider's
    // current Bundle.
    return provideAccountModel(module, bundleProvider.get());
  }

  public static TransferAccountModelFactory create(TransferArguments module,
      Provider<Bundle> bundleProvider) {
    return new TransferAccountModelFactory(module, bundleProvider);
  }

  /**
   * No null check is applied here, unlike the Bundle factory in this package.
   */
  public static TransferAccountModel provideAccountModel(TransferArguments instance, Bundle b) {
    return instance.getSender(b);
  }
}

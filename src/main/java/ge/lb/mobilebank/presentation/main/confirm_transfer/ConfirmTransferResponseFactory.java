/*
 * Supplies the TransferResponseModel for the confirm-transfer graph. get() reads the Bundle from
 * bundleProvider, and provideResponse asks module.getResponse for the model.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel;

import javax.inject.Provider;

public final class ConfirmTransferResponseFactory implements Factory<TransferResponseModel> {
  private final ConfirmTransferModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmTransferResponseFactory(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferResponseModel get() {
    return provideResponse(module, bundleProvider.get());
  }

  public static ConfirmTransferResponseFactory create(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmTransferResponseFactory(module, bundleProvider);
  }

  /**
   * A null from getResponse is turned into a NullPointerException by checkNotNullFromProvides, so
   * a response obtained through this method is never null.
   */
  public static TransferResponseModel provideResponse(ConfirmTransferModule module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getResponse(bundle));
  }
}

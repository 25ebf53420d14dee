/*
 * Supplies an InitIDPhoneTransferRequest read from a Bundle by the ConfirmTransferArgs module's
 * getInitRequest. get() fetches the Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest;

import javax.inject.Provider;

public final class InitRequestFactory implements Factory<InitIDPhoneTransferRequest> {
  private final ConfirmTransferArgs module;

  /**
   * Fetched anew on each get(), so the request reflects the Bundle returned at that call.
   */
  private final Provider<Bundle> bundleProvider;

  public InitRequestFactory(ConfirmTransferArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public InitIDPhoneTransferRequest get() {
    return provide(module, bundleProvider.get());
  }

  public static InitRequestFactory create(ConfirmTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new InitRequestFactory(module, bundleProvider);
  }

  public static InitIDPhoneTransferRequest provide(ConfirmTransferArgs instance,
      Bundle bundle) {
    // Returned without a null check, so a null from getInitRequest passes through.
    return instance.getInitRequest(bundle);
  }
}

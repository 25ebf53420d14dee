/*
 * Supplies a Boolean read from a Bundle by the ConfirmTransferArgs module's isByMobile. get()
 * fetches the Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFlagFactory implements Factory<Boolean> {
  private final ConfirmTransferArgs module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmFlagFactory(ConfirmTransferArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provide(module, bundleProvider.get());
  }

  public static ConfirmFlagFactory create(ConfirmTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmFlagFactory(module, bundleProvider);
  }

  /**
   * Returns a boxed Boolean, unlike the check-user flag factories, so a null from isByMobile
   * reaches the caller unchanged.
   */
  public static Boolean provide(ConfirmTransferArgs instance, Bundle bundle) {
    return instance.isByMobile(bundle);
  }
}

/*
 * Supplies a Boolean read from a Bundle by the BundleReader module's isFromMenu. get() fetches the
 * Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVerifyBooleanFactory implements Factory<Boolean> {
  private final BundleReader module;

  private final Provider<Bundle> bundleProvider;

  public UserVerifyBooleanFactory(BundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provide(module, bundleProvider.get());
  }

  public static UserVerifyBooleanFactory create(BundleReader module,
      Provider<Bundle> bundleProvider) {
    return new UserVerifyBooleanFactory(module, bundleProvider);
  }

  /**
   * The return type is primitive, so get() never yields null; it only boxes the result.
   */
  public static boolean provide(BundleReader instance, Bundle bundle) {
    return instance.isFromMenu(bundle);
  }
}

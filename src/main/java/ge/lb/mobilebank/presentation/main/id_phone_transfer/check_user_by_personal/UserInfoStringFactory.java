/*
 * Supplies a String read from a Bundle by the BundleReader module's getIban. get() fetches the
 * Bundle, and the static provide does the lookup.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoStringFactory implements Factory<String> {
  private final BundleReader module;

  private final Provider<Bundle> bundleProvider;

  public UserInfoStringFactory(BundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provide(module, bundleProvider.get());
  }

  public static UserInfoStringFactory create(BundleReader module,
      Provider<Bundle> bundleProvider) {
    return new UserInfoStringFactory(module, bundleProvider);
  }

  public static String provide(BundleReader instance, Bundle bundle) {
    // Returned without a null check, so a null from getIban passes through.
    return instance.getIban(bundle);
  }
}

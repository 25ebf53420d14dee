/*
 * Supplies a Boolean taken from a Bundle by the BundleReader module's isFromAutomaticTransactions.
 * get() fetches the Bundle and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCheckBooleanFactory implements Factory<Boolean> {
  private final BundleReader module;

  /**
   * Queried on each get(), so the flag follows whatever Bundle the provider returns at that call.
   */
  private final Provider<Bundle> bundleProvider;

  public UserCheckBooleanFactory(BundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provide(module, bundleProvider.get());
  }

  public static UserCheckBooleanFactory create(BundleReader module,
      Provider<Bundle> bundleProvider) {
    return new UserCheckBooleanFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive, so the boxed value from get() is never null.
   */
  public static boolean provide(BundleReader instance, Bundle bundle) {
    return instance.isFromAutomaticTransactions(bundle);
  }
}

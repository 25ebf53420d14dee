/*
 * Supplies a String for the details screen. The Bundle from bundleProvider and the stored
 * AutomaticPaymentDetailsArguments go to provideString, which returns getCode's result for that
 * Bundle.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory implements Factory<String> {
  private final AutomaticPaymentDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory(
      AutomaticPaymentDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory create(
      AutomaticPaymentDetailsArguments module, Provider<Bundle> bundleProvider) {
    return new AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory(module, bundleProvider);
  }

  public static String provideString(AutomaticPaymentDetailsArguments module, Bundle bundle) {
    // getCode's result goes through Preconditions.checkNotNullFromProvides before it is returned, like the bundle.
    return Preconditions.checkNotNullFromProvides(module.getCode(bundle));
  }

  @Override
  public String get() {
    // Nothing is cached, so every get() fetches the Bundle and calls getCode again. A null code
    // throws here, during injection of whatever depends on this binding.
    return provideString(module, bundleProvider.get());
  }
}

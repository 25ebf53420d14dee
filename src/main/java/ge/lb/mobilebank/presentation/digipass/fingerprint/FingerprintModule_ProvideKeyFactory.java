/*
 * Yields a String by passing the Bundle from bundleProvider to
 * FingerprintArguments.readPhoneNumber. get resolves the bundle and delegates to the static
 * provideKey.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FingerprintModule_ProvideKeyFactory implements Factory<String> {
  private final FingerprintArguments module;

  private final Provider<Bundle> bundleProvider;

  public FingerprintModule_ProvideKeyFactory(FingerprintArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideKey(module, bundleProvider.get());
  }

  public static FingerprintModule_ProvideKeyFactory create(FingerprintArguments module,
      Provider<Bundle> bundleProvider) {
    return new FingerprintModule_ProvideKeyFactory(module, bundleProvider);
  }

  public static String provideKey(FingerprintArguments module, Bundle bundle) {
    // No null check is applied here, so whatever readPhoneNumber returns, null included, is the
    // String the consumer gets.
    return module.readPhoneNumber(bundle);
  }
}

/*
 * Yields a String by passing the Bundle from bundleProvider to
 * FingerprintArguments.readRegistrationToken. get resolves the bundle and delegates to the static
 * provideTitle.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FingerprintModule_ProvideTitleFactory implements Factory<String> {
  private final FingerprintArguments module;

  private final Provider<Bundle> bundleProvider;

  public FingerprintModule_ProvideTitleFactory(FingerprintArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideTitle(module, bundleProvider.get());
  }

  public static FingerprintModule_ProvideTitleFactory create(FingerprintArguments module,
      Provider<Bundle> bundleProvider) {
    return new FingerprintModule_ProvideTitleFactory(module, bundleProvider);
  }

  public static String provideTitle(FingerprintArguments module, Bundle bundle) {
    // No null check is applied here, so whatever readRegistrationToken returns, null included, is
    // the String the consumer gets.
    return module.readRegistrationToken(bundle);
  }
}

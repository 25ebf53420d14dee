/*
 * Produces the fragment's argument Bundle by handing the DigipassFingerprintFragment from
 * requestProvider to FingerprintArguments.requireArgs. The key and title bindings in this package
 * read their strings from this bundle.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FingerprintModule_ProvideBundleFactory implements Factory<Bundle> {
  private final FingerprintArguments module;

  private final Provider<DigipassFingerprintFragment> requestProvider;

  public FingerprintModule_ProvideBundleFactory(FingerprintArguments module,
      Provider<DigipassFingerprintFragment> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, requestProvider.get());
  }

  public static FingerprintModule_ProvideBundleFactory create(FingerprintArguments module,
      Provider<DigipassFingerprintFragment> requestProvider) {
    return new FingerprintModule_ProvideBundleFactory(module, requestProvider);
  }

  public static Bundle provideBundle(FingerprintArguments module,
      DigipassFingerprintFragment request) {
    // checkNotNullFromProvides throws NullPointerException if requireArgs returns null, so the
    // string bindings built on this bundle never receive a null bundle.
    return Preconditions.checkNotNullFromProvides(module.requireArgs(request));
  }
}

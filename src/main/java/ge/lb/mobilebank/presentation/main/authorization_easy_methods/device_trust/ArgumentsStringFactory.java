/*
 * Supplies a String to Dagger, the value of DeviceTrustArgsExtractor.deviceId for a Bundle from
 * the injected provider.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArgumentsStringFactory implements Factory<String> {
  private final DeviceTrustArgsExtractor argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsStringFactory(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsStringFactory create(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsStringFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsExtractor argsModule, Bundle bundle) {
    return argsModule.deviceId(bundle);
  }

  @Override
  public String get() {
    // The Bundle is fetched on every call and the value read again. No null check is done here, so
    // a null from the extractor is returned as is.
    return newInstance(argsModule, bundleProvider.get());
  }
}

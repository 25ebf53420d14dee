/*
 * Supplies a String to Dagger, the value of DeviceTrustArgsExtractor.operationId for a Bundle
 * obtained from the injected provider.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArgumentsSubtitleFactory implements Factory<String> {
  private final DeviceTrustArgsExtractor argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsSubtitleFactory(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsSubtitleFactory create(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsSubtitleFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsExtractor argsModule, Bundle bundle) {
    return argsModule.operationId(bundle);
  }

  @Override
  public String get() {
    // Each call resolves the Bundle and reads the value afresh. Whatever the extractor returns,
    // null included, is handed on unchecked.
    return newInstance(argsModule, bundleProvider.get());
  }
}

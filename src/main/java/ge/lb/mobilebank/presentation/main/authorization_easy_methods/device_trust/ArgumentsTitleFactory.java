/*
 * Supplies a String to Dagger, the value of DeviceTrustArgsExtractor.methodId for a Bundle from
 * the injected provider.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArgumentsTitleFactory implements Factory<String> {
  private final DeviceTrustArgsExtractor argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsTitleFactory(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsTitleFactory create(DeviceTrustArgsExtractor argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsTitleFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsExtractor argsModule, Bundle bundle) {
    return argsModule.methodId(bundle);
  }

  @Override
  public String get() {
    // The Bundle is resolved again on every call. The value is returned without a null check, so a
    // null from the extractor reaches the consumer.
    return newInstance(argsModule, bundleProvider.get());
  }
}

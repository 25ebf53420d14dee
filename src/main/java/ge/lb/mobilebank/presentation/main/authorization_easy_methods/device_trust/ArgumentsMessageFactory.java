package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Extracts the message argument from the provided Bundle through the module.
 */
public final class ArgumentsMessageFactory implements Factory<String> {
  private final DeviceTrustArgsModule argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsMessageFactory(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsMessageFactory create(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsMessageFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsModule argsModule, Bundle bundle) {
    return argsModule.getMessage(bundle);
  }

  @Override
  public String get() {
    return newInstance(argsModule, bundleProvider.get());
  }
}

package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Extracts the subtitle argument from the provided Bundle through the module.
 */
public final class ArgumentsSubtitleFactory implements Factory<String> {
  private final DeviceTrustArgsModule argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsSubtitleFactory(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsSubtitleFactory create(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsSubtitleFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsModule argsModule, Bundle bundle) {
    return argsModule.getSubtitle(bundle);
  }

  @Override
  public String get() {
    return newInstance(argsModule, bundleProvider.get());
  }
}

package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Extracts the title argument from the provided Bundle through the module.
 */
public final class ArgumentsTitleFactory implements Factory<String> {
  private final DeviceTrustArgsModule argsModule;

  private final Provider<Bundle> bundleProvider;

  public ArgumentsTitleFactory(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    this.argsModule = argsModule;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsTitleFactory create(DeviceTrustArgsModule argsModule,
      Provider<Bundle> bundleProvider) {
    return new ArgumentsTitleFactory(argsModule, bundleProvider);
  }

  public static String newInstance(DeviceTrustArgsModule argsModule, Bundle bundle) {
    return argsModule.getTitle(bundle);
  }

  @Override
  public String get() {
    return newInstance(argsModule, bundleProvider.get());
  }
}

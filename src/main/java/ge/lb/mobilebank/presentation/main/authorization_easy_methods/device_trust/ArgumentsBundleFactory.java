/*
 * Provides a Bundle to Dagger by applying DeviceTrustArgsExtractor.arguments to the current
 * ActivateDeviceTrustFragment. Unlike the string factories in this package, it rejects a null
 * result.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgumentsBundleFactory implements Factory<Bundle> {
  private final DeviceTrustArgsExtractor argsModule;

  private final Provider<ActivateDeviceTrustFragment> fragmentProvider;

  public ArgumentsBundleFactory(DeviceTrustArgsExtractor argsModule,
      Provider<ActivateDeviceTrustFragment> fragmentProvider) {
    this.argsModule = argsModule;
    this.fragmentProvider = fragmentProvider;
  }

  public static ArgumentsBundleFactory create(DeviceTrustArgsExtractor argsModule,
      Provider<ActivateDeviceTrustFragment> fragmentProvider) {
    return new ArgumentsBundleFactory(argsModule, fragmentProvider);
  }

  public static Bundle newInstance(DeviceTrustArgsExtractor argsModule,
      ActivateDeviceTrustFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when arguments returns null. A null
    // Bundle therefore fails here, at provision, rather than later in code that reads from it.
    return Preconditions.checkNotNullFromProvides(argsModule.arguments(fragment));
  }

  @Override
  public Bundle get() {
    return newInstance(argsModule, fragmentProvider.get());
  }
}

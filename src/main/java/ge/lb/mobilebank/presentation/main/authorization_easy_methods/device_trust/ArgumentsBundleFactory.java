package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the fragment's argument Bundle through DeviceTrustArgsModule; the other Arguments
 * factories read their values from this Bundle.
 */
public final class ArgumentsBundleFactory implements Factory<Bundle> {
  private final DeviceTrustArgsModule argsModule;

  private final Provider<DeviceTrustFragment> fragmentProvider;

  public ArgumentsBundleFactory(DeviceTrustArgsModule argsModule,
      Provider<DeviceTrustFragment> fragmentProvider) {
    this.argsModule = argsModule;
    this.fragmentProvider = fragmentProvider;
  }

  public static ArgumentsBundleFactory create(DeviceTrustArgsModule argsModule,
      Provider<DeviceTrustFragment> fragmentProvider) {
    return new ArgumentsBundleFactory(argsModule, fragmentProvider);
  }

  public static Bundle newInstance(DeviceTrustArgsModule argsModule,
      DeviceTrustFragment fragment) {
    // The Bundle returned by the module must not be null; checkNotNullFromProvides throws
    // NullPointerException if it is.
    return Preconditions.checkNotNullFromProvides(argsModule.createBundle(fragment));
  }

  @Override
  public Bundle get() {
    return newInstance(argsModule, fragmentProvider.get());
  }
}

/*
 * Exposes the ConfirmUtilitiesArgs module's templateTrusted answer for the current Bundle as a
 * Boolean binding.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmUtilitiesFlagFactory implements Factory<Boolean> {
  private final ConfirmUtilitiesArgs module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmUtilitiesFlagFactory(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // provideFlag returns a primitive boolean that is autoboxed here, so this never returns null
    // even though the declared type is Boolean.
    return provideFlag(module, bundleProvider.get());
  }

  public static ConfirmUtilitiesFlagFactory create(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmUtilitiesFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ConfirmUtilitiesArgs instance, Bundle bundle) {
    return instance.templateTrusted(bundle);
  }
}

/*
 * Produces a second Boolean for two-factor login by asking TwoFactorArguments whether the bundle
 * marks a pin code reset; the bundle is fetched from its provider each time get runs.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorSecondBooleanFactory implements Factory<Boolean> {
  private final TwoFactorArguments component;

  private final Provider<Bundle> bundleProvider;

  public TwoFactorSecondBooleanFactory(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideBoolean(component, bundleProvider.get());
  }

  public static TwoFactorSecondBooleanFactory create(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    return new TwoFactorSecondBooleanFactory(component, bundleProvider);
  }

  /**
   * Has the same shape as the remember-me factory but calls isResetPincode, so swapping the two
   * Boolean bindings would silently exchange the flags.
   */
  public static boolean provideBoolean(TwoFactorArguments component, Bundle bundle) {
    return component.isResetPincode(bundle);
  }
}

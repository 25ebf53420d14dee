/*
 * Supplies a Boolean to the two-factor login graph by asking TwoFactorArguments whether the bundle
 * marks remember-me. The bundle comes from a separate provider that is queried on every get call.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorBooleanFactory implements Factory<Boolean> {
  private final TwoFactorArguments component;

  private final Provider<Bundle> bundleProvider;

  public TwoFactorBooleanFactory(TwoFactorArguments component, Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideBoolean(component, bundleProvider.get());
  }

  public static TwoFactorBooleanFactory create(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    return new TwoFactorBooleanFactory(component, bundleProvider);
  }

  /**
   * Static, so generated code can call it without an instance; get boxes the primitive result into
   * Boolean.
   */
  public static boolean provideBoolean(TwoFactorArguments component, Bundle bundle) {
    return component.isRememberMe(bundle);
  }
}

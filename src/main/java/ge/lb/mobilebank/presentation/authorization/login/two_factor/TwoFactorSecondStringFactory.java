package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorSecondStringFactory implements Factory<String> {
  private final TwoFactorArguments component;

  private final Provider<Bundle> bundleProvider;

  public TwoFactorSecondStringFactory(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideString(component, bundleProvider.get());
  }

  public static TwoFactorSecondStringFactory create(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    return new TwoFactorSecondStringFactory(component, bundleProvider);
  }

  public static String provideString(TwoFactorArguments component, Bundle bundle) {
    // Unlike the operation id, the pin code signature is returned as is without passing through
    // dagger.internal.Preconditions.checkNotNullFromProvides, so it may be null.
    return component.getPinCodeSignature(bundle);
  }
}

package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorStringFactory implements Factory<String> {
  private final TwoFactorArguments component;

  private final Provider<Bundle> bundleProvider;

  public TwoFactorStringFactory(TwoFactorArguments component, Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideString(component, bundleProvider.get());
  }

  public static TwoFactorStringFactory create(TwoFactorArguments component,
      Provider<Bundle> bundleProvider) {
    return new TwoFactorStringFactory(component, bundleProvider);
  }

  public static String provideString(TwoFactorArguments component, Bundle bundle) {
    // The operation id is read from the injected bundle, not from the activity, so it follows
    // whatever the bundle provider returns. The value passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getOperationId(bundle));
  }
}

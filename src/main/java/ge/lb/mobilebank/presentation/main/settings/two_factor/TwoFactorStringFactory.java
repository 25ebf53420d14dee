/*
 * Supplies a String read by ManageApproveArgs.getOperationId from the Bundle that the bundle
 * provider returns, re-reading the Bundle on every get().
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link String}.
 */
public final class TwoFactorStringFactory implements Factory<String> {
  private final ManageApproveArgs module;

  private final Provider<Bundle> bundleProvider;

  public TwoFactorStringFactory(ManageApproveArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }

  public static TwoFactorStringFactory create(ManageApproveArgs module,
      Provider<Bundle> bundleProvider) {
    return new TwoFactorStringFactory(module, bundleProvider);
  }

  public static String provideString(ManageApproveArgs module, Bundle bundle) {
    // A null from getOperationId fails here with NullPointerException rather than reaching any
    // consumer of the String.
    return Preconditions.checkNotNullFromProvides(module.getOperationId(bundle));
  }
}

/*
 * Supplies a String for the confirm screen that the args module reads from the Bundle as the
 * two-factor type; the static provideStatus does the read for callers that already hold the module
 * and the Bundle.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmStatusFactory implements Factory<String> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ConfirmStatusFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmStatusFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ConfirmStatusFactory(module, bundleProvider);
  }

  public static String provideStatus(ConfirmSendRemittanceArgs module, Bundle bundle) {
    // Only null is rejected, as a NullPointerException from checkNotNullFromProvides; each get()
    // reads the Bundle again from bundleProvider before this runs.
    return Preconditions.checkNotNullFromProvides(module.getTwoFactorType(bundle));
  }

  @Override
  public String get() {
    return provideStatus(module, bundleProvider.get());
  }
}

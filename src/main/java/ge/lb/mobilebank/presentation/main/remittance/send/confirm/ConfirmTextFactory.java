/*
 * Supplies a String for the confirm screen that the args module reads from the Bundle as the
 * payment id; get() fetches the Bundle from bundleProvider and delegates to the static
 * provideText.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmTextFactory implements Factory<String> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ConfirmTextFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmTextFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ConfirmTextFactory(module, bundleProvider);
  }

  /**
   * The payment id goes through Preconditions.checkNotNullFromProvides before reaching the presenter.
   */
  public static String provideText(ConfirmSendRemittanceArgs module, Bundle bundle) {
    // A null payment id throws NullPointerException here; a non-null value is returned without any
    // change.
    return Preconditions.checkNotNullFromProvides(module.getPaymentId(bundle));
  }

  @Override
  public String get() {
    return provideText(module, bundleProvider.get());
  }
}

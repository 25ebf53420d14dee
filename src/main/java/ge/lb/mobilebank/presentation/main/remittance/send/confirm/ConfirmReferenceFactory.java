/*
 * Supplies a String for the confirm screen that the args module reads from the Bundle as the
 * service name; get() pulls the Bundle from bundleProvider each time it is called.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmReferenceFactory implements Factory<String> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ConfirmReferenceFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmReferenceFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ConfirmReferenceFactory(module, bundleProvider);
  }

  /**
   * The service name goes through Preconditions.checkNotNullFromProvides before use.
   */
  public static String provideReference(ConfirmSendRemittanceArgs module, Bundle bundle) {
    // A null service name becomes a NullPointerException through checkNotNullFromProvides; any
    // non-null value is returned as is.
    return Preconditions.checkNotNullFromProvides(module.getServiceName(bundle));
  }

  @Override
  public String get() {
    return provideReference(module, bundleProvider.get());
  }
}

/*
 * Supplies a String for the refusal screen by reading it from a Bundle with the extras module's
 * providePaymentId; get() fetches that Bundle from bundleProvider on each call.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefusalMessageFactory implements Factory<String> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalMessageFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalMessageFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalMessageFactory(module, bundleProvider);
  }

  public static String provideMessage(RefusalRemittanceInfoExtras module, Bundle bundle) {
    // The value returned is the payment id as read by providePaymentId; a null makes
    // checkNotNullFromProvides throw a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.providePaymentId(bundle));
  }

  @Override
  public String get() {
    return provideMessage(module, bundleProvider.get());
  }
}

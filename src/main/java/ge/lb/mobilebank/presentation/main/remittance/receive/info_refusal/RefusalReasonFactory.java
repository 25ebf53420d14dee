/*
 * Supplies a String for the refusal screen that the extras module reads from the Bundle as the
 * remittance code.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefusalReasonFactory implements Factory<String> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalReasonFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalReasonFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalReasonFactory(module, bundleProvider);
  }

  /**
   * The code goes through Preconditions.checkNotNullFromProvides before it reaches the presenter.
   */
  public static String provideReason(RefusalRemittanceInfoExtras module, Bundle bundle) {
    // Only null is rejected, as a NullPointerException from checkNotNullFromProvides; any non-null
    // String is returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideRemittanceCode(bundle));
  }

  @Override
  public String get() {
    // bundleProvider.get() runs on each call, so the code is read again every time.
    return provideReason(module, bundleProvider.get());
  }
}

/*
 * Produces a Bundle by handing the activity from activityProvider to the extras module's
 * provideBundle. The account, amount, rate and string factories in this package each take a
 * Provider<Bundle>, which is the type this factory yields.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefusalActivityBundleFactory implements Factory<Bundle> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<ReceiveRemittanceInfoRefusalActivity> activityProvider;

  public RefusalActivityBundleFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<ReceiveRemittanceInfoRefusalActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RefusalActivityBundleFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<ReceiveRemittanceInfoRefusalActivity> activityProvider) {
    return new RefusalActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through Preconditions.checkNotNullFromProvides rather than returning them directly, so whatever that call
   * enforces applies before any field is read.
   */
  public static Bundle provideActivityBundle(RefusalRemittanceInfoExtras module,
      ReceiveRemittanceInfoRefusalActivity activity) {
    // If provideBundle returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of handing null to anything that reads the Bundle.
    return Preconditions.checkNotNullFromProvides(module.provideBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

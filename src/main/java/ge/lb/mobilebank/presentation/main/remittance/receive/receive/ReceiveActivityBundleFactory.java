/*
 * Turns the receive-remittance activity into its extras Bundle through the module's provideExtras.
 * The account and provider factories in this package consume a Provider<Bundle>, which is the type
 * produced here.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveActivityBundleFactory implements Factory<Bundle> {
  private final ReceiveRemittanceExtras module;

  private final javax.inject.Provider<ReceiveRemittanceActivity> activityProvider;

  public ReceiveActivityBundleFactory(ReceiveRemittanceExtras module,
      javax.inject.Provider<ReceiveRemittanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ReceiveActivityBundleFactory create(ReceiveRemittanceExtras module,
      javax.inject.Provider<ReceiveRemittanceActivity> activityProvider) {
    return new ReceiveActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through Preconditions.checkNotNullFromProvides before any provider or account is read from them.
   */
  public static Bundle provideActivityBundle(ReceiveRemittanceExtras module,
      ReceiveRemittanceActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideExtras(activity));
  }

  @Override
  public Bundle get() {
    // activityProvider.get() is called on each get(), so the extras are read from the activity
    // again every time; a null Bundle throws NullPointerException through
    // checkNotNullFromProvides.
    return provideActivityBundle(module, activityProvider.get());
  }
}

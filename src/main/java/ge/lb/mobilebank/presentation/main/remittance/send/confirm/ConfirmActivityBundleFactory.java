/*
 * Obtains the confirm activity's intent extras as a Bundle through the args module's
 * getIntentExtras. The other factories in this package that read account, model and string values
 * take a Provider<Bundle> of this same type.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmActivityBundleFactory implements Factory<Bundle> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<ConfirmSendRemittanceActivity> activityProvider;

  public ConfirmActivityBundleFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<ConfirmSendRemittanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmActivityBundleFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<ConfirmSendRemittanceActivity> activityProvider) {
    return new ConfirmActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through Preconditions.checkNotNullFromProvides before any argument is read from them.
   */
  public static Bundle provideActivityBundle(ConfirmSendRemittanceArgs module,
      ConfirmSendRemittanceActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    // The activity is fetched from activityProvider on every call and its extras are read again; a
    // null Bundle fails with NullPointerException rather than being returned.
    return provideActivityBundle(module, activityProvider.get());
  }
}

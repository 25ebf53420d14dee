package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the confirm screen's intent extras as the Bundle its other factories read from.
 */
public final class ConfirmActivityBundleFactory implements c_2<Bundle> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<ConfirmSendRemittanceActivity> activityProvider;

  public ConfirmActivityBundleFactory(ConfirmSendRemittanceArgs module,
      h.a.a<ConfirmSendRemittanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmActivityBundleFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<ConfirmSendRemittanceActivity> activityProvider) {
    return new ConfirmActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through e_2.e before any argument is read from them.
   */
  public static Bundle provideActivityBundle(ConfirmSendRemittanceArgs module,
      ConfirmSendRemittanceActivity activity) {
    return e_2.e(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

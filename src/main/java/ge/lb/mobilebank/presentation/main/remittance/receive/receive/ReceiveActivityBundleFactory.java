package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the receive screen's intent extras as the Bundle its other factories read from.
 */
public final class ReceiveActivityBundleFactory implements c_2<Bundle> {
  private final ReceiveRemittanceExtras module;

  private final h.a.a<ReceiveRemittanceActivity> activityProvider;

  public ReceiveActivityBundleFactory(ReceiveRemittanceExtras module,
      h.a.a<ReceiveRemittanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ReceiveActivityBundleFactory create(ReceiveRemittanceExtras module,
      h.a.a<ReceiveRemittanceActivity> activityProvider) {
    return new ReceiveActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through e_2.e before any provider or account is read from them.
   */
  public static Bundle provideActivityBundle(ReceiveRemittanceExtras module,
      ReceiveRemittanceActivity activity) {
    return e_2.e(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

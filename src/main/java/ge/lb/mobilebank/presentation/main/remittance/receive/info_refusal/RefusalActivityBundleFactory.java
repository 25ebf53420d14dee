package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the activity's intent extras as a Bundle that the other refusal factories read their
 * values from.
 */
public final class RefusalActivityBundleFactory implements c_2<Bundle> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<ReceiveRemittanceInfoRefusalActivity> activityProvider;

  public RefusalActivityBundleFactory(RefusalRemittanceInfoExtras module,
      h.a.a<ReceiveRemittanceInfoRefusalActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RefusalActivityBundleFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<ReceiveRemittanceInfoRefusalActivity> activityProvider) {
    return new RefusalActivityBundleFactory(module, activityProvider);
  }

  /**
   * Passes the extras through e_2.e rather than returning them directly, so whatever that call
   * enforces applies before any field is read.
   */
  public static Bundle provideActivityBundle(RefusalRemittanceInfoExtras module,
      ReceiveRemittanceInfoRefusalActivity activity) {
    return e_2.e(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

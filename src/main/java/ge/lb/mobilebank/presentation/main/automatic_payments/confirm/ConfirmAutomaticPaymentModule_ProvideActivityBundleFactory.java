package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the launching activity's extras bundle, and the other confirm-screen factories read
 * from it.
 */
public final class ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory implements c_2<Bundle> {
  private final ConfirmAutomaticPaymentExtras module;

  private final a<ConfirmAutomaticPaymentActivity> activityProvider;

  public ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory(
      ConfirmAutomaticPaymentExtras module,
      a<ConfirmAutomaticPaymentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory create(
      ConfirmAutomaticPaymentExtras module,
      a<ConfirmAutomaticPaymentActivity> activityProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  /**
   * The extras are passed through e_2.e before they are returned, so this factory never hands the
   * extras to the graph unchecked.
   */
  public static Bundle provideActivityBundle(ConfirmAutomaticPaymentExtras module, ConfirmAutomaticPaymentActivity activity) {
    return e_2.e(module.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    // The activity is fetched from its provider on each call, so the bundle always comes from the
    // current activity.
    return provideActivityBundle(module, activityProvider.get());
  }
}

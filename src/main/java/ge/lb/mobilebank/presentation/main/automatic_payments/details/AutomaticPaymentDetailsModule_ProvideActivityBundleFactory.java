package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import h.a.a;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the details activity's extras bundle, and the other details factories read from it.
 */
public final class AutomaticPaymentDetailsModule_ProvideActivityBundleFactory implements c_2<Bundle> {
  private final AutomaticPaymentDetailsArguments module;

  private final a<AutomaticPaymentDetailsActivity> activityProvider;

  public AutomaticPaymentDetailsModule_ProvideActivityBundleFactory(
      AutomaticPaymentDetailsArguments module,
      a<AutomaticPaymentDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideActivityBundleFactory create(
      AutomaticPaymentDetailsArguments module,
      a<AutomaticPaymentDetailsActivity> activityProvider) {
    return new AutomaticPaymentDetailsModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(AutomaticPaymentDetailsArguments module,
      AutomaticPaymentDetailsActivity activity) {
    // The extras are passed through e_2.e before they are returned, the same as in the confirm
    // screen's bundle factory.
    return e_2.e(module.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    // The activity is fetched on each call, so the bundle reflects the current activity's extras.
    return provideActivityBundle(module, activityProvider.get());
  }
}

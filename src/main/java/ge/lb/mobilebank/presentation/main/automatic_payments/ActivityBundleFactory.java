package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

/**
 * Supplies the Bundle extracted from the activity by AutomaticPaymentsExtras.
 */
public final class ActivityBundleFactory implements e.b.c_2<Bundle> {
  private final AutomaticPaymentsExtras module;

  private final h.a.a<AutomaticPaymentsActivity> activity;

  public ActivityBundleFactory(AutomaticPaymentsExtras module,
      h.a.a<AutomaticPaymentsActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static ActivityBundleFactory create(AutomaticPaymentsExtras module,
      h.a.a<AutomaticPaymentsActivity> activity) {
    return new ActivityBundleFactory(module, activity);
  }

  public static Bundle provideArguments(AutomaticPaymentsExtras module,
      AutomaticPaymentsActivity activity) {
    // The extracted bundle passes through e.b.e_2.e before being returned.
    return e.b.e_2.e(module.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideArguments(module, activity.get());
  }
}

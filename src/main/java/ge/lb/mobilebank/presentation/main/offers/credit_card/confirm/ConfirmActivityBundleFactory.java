package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import h.a.a;

/**
 * Fetches the RegisterCreditCardActivity from its provider on every call and reads its extras. All
 * the confirm argument factories depend on this Bundle.
 */
public final class ConfirmActivityBundleFactory implements e.b.c_2<Bundle> {
  private final ConfirmArguments module;

  private final a<RegisterCreditCardActivity> activityProvider;

  public ConfirmActivityBundleFactory(ConfirmArguments module,
      a<RegisterCreditCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmActivityBundleFactory create(ConfirmArguments module,
      a<RegisterCreditCardActivity> activityProvider) {
    return new ConfirmActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(ConfirmArguments instance,
      RegisterCreditCardActivity activity) {
    // The extras pass through e.b.e_2.e, so the outcome for an activity without extras is settled
    // there.
    return e.b.e_2.e(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

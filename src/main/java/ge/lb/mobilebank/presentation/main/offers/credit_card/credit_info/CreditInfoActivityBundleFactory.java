package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import h.a.a;

/**
 * Reads this screen's Bundle through extractBundle rather than getActivityExtras. The config and
 * agreement factories in this package depend on it.
 */
public final class CreditInfoActivityBundleFactory implements e.b.c_2<Bundle> {
  private final AgreementArgsReader module;

  private final a<CreditCardAgreementActivity> activityProvider;

  public CreditInfoActivityBundleFactory(AgreementArgsReader module,
      a<CreditCardAgreementActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreditInfoActivityBundleFactory create(AgreementArgsReader module,
      a<CreditCardAgreementActivity> activityProvider) {
    return new CreditInfoActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(AgreementArgsReader instance,
      CreditCardAgreementActivity activity) {
    // The extracted Bundle passes through e.b.e_2.e, which settles how an activity with no extras
    // is handled.
    return e.b.e_2.e(instance.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}

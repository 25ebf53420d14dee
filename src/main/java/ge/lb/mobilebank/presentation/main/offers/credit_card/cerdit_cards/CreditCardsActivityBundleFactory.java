package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards;

import android.os.Bundle;

import h.a.a;

/**
 * Provides the launching activity's extras as a Bundle for other bindings on this screen. A new
 * activity is fetched from the provider on each get(), so nothing is cached here.
 */
public final class CreditCardsActivityBundleFactory implements e.b.c_2<Bundle> {
  private final IntentArgsReader module;

  private final a<CreditCardsActivity> activityProvider;

  public CreditCardsActivityBundleFactory(IntentArgsReader module,
      a<CreditCardsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreditCardsActivityBundleFactory create(IntentArgsReader module,
      a<CreditCardsActivity> activityProvider) {
    return new CreditCardsActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(IntentArgsReader instance,
      CreditCardsActivity activity) {
    // The reader's result is passed through e.b.e_2.e before it is returned, so that call decides
    // what a missing extras bundle turns into.
    return e.b.e_2.e(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}

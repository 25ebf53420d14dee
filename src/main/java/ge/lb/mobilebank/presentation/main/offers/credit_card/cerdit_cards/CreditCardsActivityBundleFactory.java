/*
 * Supplies the Bundle that the credit-cards screen's other factories read from. get asks the
 * activity provider for a CreditCardsActivity and hands it, with the IntentArgsReader module, to
 * provideBundle, which returns the reader's getActivityExtras result.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards;

import android.os.Bundle;

import javax.inject.Provider;

public final class CreditCardsActivityBundleFactory implements dagger.internal.Factory<Bundle> {
  private final IntentArgsReader module;

  private final Provider<CreditCardsActivity> activityProvider;

  public CreditCardsActivityBundleFactory(IntentArgsReader module,
      Provider<CreditCardsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreditCardsActivityBundleFactory create(IntentArgsReader module,
      Provider<CreditCardsActivity> activityProvider) {
    return new CreditCardsActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(IntentArgsReader instance,
      CreditCardsActivity activity) {
    // The reader's result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned, so that call decides
    // what a missing extras bundle turns into.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    // The provider is queried on every get call, and this factory keeps no Bundle of its own
    // between calls.
    return provideBundle(module, activityProvider.get());
  }
}

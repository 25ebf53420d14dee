/*
 * Supplies the Bundle for the credit-card agreement screen, the type that the agreement-model and
 * config-model factories in this package take. get pulls a CreditCardAgreementActivity from its
 * provider, and provideActivityBundle returns the AgreementArgsReader module's extractBundle
 * result for it.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import javax.inject.Provider;

public final class CreditInfoActivityBundleFactory implements dagger.internal.Factory<Bundle> {
  private final AgreementArgsReader module;

  private final Provider<CreditCardAgreementActivity> activityProvider;

  public CreditInfoActivityBundleFactory(AgreementArgsReader module,
      Provider<CreditCardAgreementActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreditInfoActivityBundleFactory create(AgreementArgsReader module,
      Provider<CreditCardAgreementActivity> activityProvider) {
    return new CreditInfoActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(AgreementArgsReader instance,
      CreditCardAgreementActivity activity) {
    // The extracted Bundle passes through dagger.internal.Preconditions.checkNotNullFromProvides, which settles how an activity with no extras
    // is handled.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    // The activity provider is consulted only here, on each get call, so building the factory with
    // create does not touch the activity.
    return provideActivityBundle(module, activityProvider.get());
  }
}

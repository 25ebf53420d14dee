/*
 * Provides the details screen's Bundle. get() fetches the AutomaticPaymentDetailsActivity from
 * activityProvider and passes it, with the stored AutomaticPaymentDetailsArguments, to
 * provideActivityBundle, which returns the extras that getActivityExtras reports for it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutomaticPaymentDetailsModule_ProvideActivityBundleFactory implements Factory<Bundle> {
  private final AutomaticPaymentDetailsArguments module;

  private final Provider<AutomaticPaymentDetailsActivity> activityProvider;

  public AutomaticPaymentDetailsModule_ProvideActivityBundleFactory(
      AutomaticPaymentDetailsArguments module,
      Provider<AutomaticPaymentDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideActivityBundleFactory create(
      AutomaticPaymentDetailsArguments module,
      Provider<AutomaticPaymentDetailsActivity> activityProvider) {
    return new AutomaticPaymentDetailsModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(AutomaticPaymentDetailsArguments module,
      AutomaticPaymentDetailsActivity activity) {
    // The extras are passed through Preconditions.checkNotNullFromProvides before they are returned, the same as in the confirm
    // screen's bundle factory.
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    // Nothing is held between calls, so each get() resolves the activity and reads its extras
    // again. A null result throws from the null check instead of reaching dependents.
    return provideActivityBundle(module, activityProvider.get());
  }
}

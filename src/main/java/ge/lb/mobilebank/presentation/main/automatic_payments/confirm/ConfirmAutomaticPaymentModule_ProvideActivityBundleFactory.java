/*
 * Provides the confirm screen's Bundle. get() fetches the activity from activityProvider and
 * passes it, with the stored ConfirmAutomaticPaymentExtras, to provideActivityBundle, which
 * returns that activity's extras. The static create and provideActivityBundle let callers build
 * the factory or compute the value without holding an instance.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory implements Factory<Bundle> {
  private final ConfirmAutomaticPaymentExtras module;

  private final Provider<ConfirmAutomaticPaymentActivity> activityProvider;

  public ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory(
      ConfirmAutomaticPaymentExtras module,
      Provider<ConfirmAutomaticPaymentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory create(
      ConfirmAutomaticPaymentExtras module,
      Provider<ConfirmAutomaticPaymentActivity> activityProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  /**
   * The extras are passed through Preconditions.checkNotNullFromProvides before they are returned, so this factory never hands the
   * extras to the graph unchecked.
   */
  public static Bundle provideActivityBundle(ConfirmAutomaticPaymentExtras module, ConfirmAutomaticPaymentActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    // No Bundle is kept between calls, so each get() resolves the activity again and repeats the
    // extras lookup. A null from getActivityExtras ends that call with an exception rather than
    // passing null on.
    return provideActivityBundle(module, activityProvider.get());
  }
}

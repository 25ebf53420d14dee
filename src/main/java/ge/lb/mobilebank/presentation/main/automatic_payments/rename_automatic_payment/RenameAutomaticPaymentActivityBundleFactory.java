/*
 * Provides a Bundle for the rename screen: get() resolves the RenameAutomaticPaymentActivity and
 * has RenameArgsReader return its intent extras. The direct debit and standing order factories in
 * this package read from a Bundle of this type.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameAutomaticPaymentActivityBundleFactory implements Factory<Bundle> {
  private final RenameArgsReader module;

  private final Provider<RenameAutomaticPaymentActivity> activity;

  public RenameAutomaticPaymentActivityBundleFactory(RenameArgsReader module,
      Provider<RenameAutomaticPaymentActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static RenameAutomaticPaymentActivityBundleFactory create(RenameArgsReader module,
      Provider<RenameAutomaticPaymentActivity> activity) {
    return new RenameAutomaticPaymentActivityBundleFactory(module, activity);
  }

  public static Bundle provideBundle(RenameArgsReader module,
      RenameAutomaticPaymentActivity activity) {
    // checkNotNullFromProvides turns a null extras result into a NullPointerException at this
    // point, so every Bundle returned by this factory is non-null.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activity.get());
  }
}

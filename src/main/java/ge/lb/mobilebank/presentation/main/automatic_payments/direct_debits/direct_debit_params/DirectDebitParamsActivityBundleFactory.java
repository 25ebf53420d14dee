/*
 * Supplies a Bundle for injection: get() resolves the DirectDebitParamsActivity from its provider
 * and asks the DirectDebitParamsReader held in module for that activity's intent extras.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectDebitParamsActivityBundleFactory implements Factory<Bundle> {
  /**
   * Held directly rather than through a Provider, so the same reader serves every get() call.
   */
  private final DirectDebitParamsReader module;

  private final Provider<DirectDebitParamsActivity> activity;

  public DirectDebitParamsActivityBundleFactory(
      DirectDebitParamsReader module, Provider<DirectDebitParamsActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static DirectDebitParamsActivityBundleFactory create(
      DirectDebitParamsReader module, Provider<DirectDebitParamsActivity> activity) {
    return new DirectDebitParamsActivityBundleFactory(module, activity);
  }

  public static Bundle provideBundle(
      DirectDebitParamsReader module, DirectDebitParamsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when getIntentExtras returns null, so
    // a missing Bundle fails at this point rather than later where it is read.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activity.get());
  }
}

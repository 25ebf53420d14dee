/*
 * Provides a Bundle for the pay screen: get() resolves the PayDirectDebitActivity and asks
 * PayDirectDebitArgs for its intent extras. The account and id factories in this package take a
 * Bundle of this type as their input.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayDirectDebitActivityBundleFactory implements Factory<Bundle> {
  private final PayDirectDebitArgs module;

  private final Provider<PayDirectDebitActivity> activity;

  public PayDirectDebitActivityBundleFactory(
      PayDirectDebitArgs module, Provider<PayDirectDebitActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static PayDirectDebitActivityBundleFactory create(
      PayDirectDebitArgs module, Provider<PayDirectDebitActivity> activity) {
    return new PayDirectDebitActivityBundleFactory(module, activity);
  }

  public static Bundle provideBundle(PayDirectDebitArgs module, PayDirectDebitActivity activity) {
    // A null extras result makes checkNotNullFromProvides throw a NullPointerException here, so
    // every Bundle this factory returns is non-null.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activity.get());
  }
}

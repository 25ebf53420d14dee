/*
 * Extracts a List<Integer> of order ids from the provided Bundle through
 * PayDirectDebitArgs.getOrderIds, resolving the Bundle anew on every get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

public final class PayDirectDebitIdsFactory implements Factory<List<Integer>> {
  private final PayDirectDebitArgs module;

  private final Provider<Bundle> bundle;

  public PayDirectDebitIdsFactory(PayDirectDebitArgs module, Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static PayDirectDebitIdsFactory create(PayDirectDebitArgs module, Provider<Bundle> bundle) {
    return new PayDirectDebitIdsFactory(module, bundle);
  }

  public static List<Integer> provideIds(PayDirectDebitArgs module, Bundle bundle) {
    // A null list throws a NullPointerException through checkNotNullFromProvides; an empty list is
    // not rejected and passes through as is.
    return Preconditions.checkNotNullFromProvides(module.getOrderIds(bundle));
  }

  @Override
  public List<Integer> get() {
    return provideIds(module, bundle.get());
  }
}

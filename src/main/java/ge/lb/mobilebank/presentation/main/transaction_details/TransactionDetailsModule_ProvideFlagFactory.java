/*
 * Supplies a Boolean read from the Bundle by TransactionDetailsExtras.getTransactionIsIncome. Its
 * type matches the isIncome parameter of the TransactionDetailsPresenter factory.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailsModule_ProvideFlagFactory implements Factory<Boolean> {
  private final TransactionDetailsExtras module;

  private final Provider<Bundle> bundleProvider;

  public TransactionDetailsModule_ProvideFlagFactory(TransactionDetailsExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TransactionDetailsModule_ProvideFlagFactory create(TransactionDetailsExtras module,
      Provider<Bundle> bundleProvider) {
    return new TransactionDetailsModule_ProvideFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(TransactionDetailsExtras instance, Bundle bundle) {
    // Returns a primitive boolean, so no null check is needed, and get() boxes it to Boolean.
    return instance.getTransactionIsIncome(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}

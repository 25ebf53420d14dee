/*
 * Supplies the amount for the select-account screen by reading it from the Bundle given by
 * bundleProvider through SelectAccountModule.getAmount.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountAmountFactory implements Factory<Double> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountAmountFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountAmountFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountAmountFactory(presenterModule, bundleProvider);
  }

  public static Double provideAmount(SelectAccountModule instance, Bundle bundle) {
    // The boxed Double is passed on unchecked, so it may be null; SelectAccountPresenterFactory
    // hands its amount to the presenter as a Double, without unboxing.
    return instance.getAmount(bundle);
  }

  @Override
  public Double get() {
    return provideAmount(presenterModule, bundleProvider.get());
  }
}

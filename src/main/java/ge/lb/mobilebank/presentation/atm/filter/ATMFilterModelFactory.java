/*
 * Supplies an ATMFilterModel by passing the Bundle from bundleProvider to
 * ATMFilterModule.provideFilterModel. get fetches the Bundle on each call, so the module always
 * receives whatever Bundle the provider returns at that moment.
 */
package ge.lb.mobilebank.presentation.atm.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel;

import javax.inject.Provider;

public final class ATMFilterModelFactory implements Factory<ATMFilterModel> {
  private final ATMFilterModule component;

  private final Provider<Bundle> bundleProvider;

  public ATMFilterModelFactory(ATMFilterModule component, Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ATMFilterModel get() {
    return provideFilterModel(component, bundleProvider.get());
  }

  public static ATMFilterModelFactory create(ATMFilterModule component,
      Provider<Bundle> bundleProvider) {
    return new ATMFilterModelFactory(component, bundleProvider);
  }

  /**
   * This static form calls the module method without needing a factory instance, and get delegates
   * to it.
   */
  public static ATMFilterModel provideFilterModel(ATMFilterModule instance, Bundle bundle) {
    return instance.provideFilterModel(bundle);
  }
}

/*
 * Reads a DepositEnabledListModel out of an argument Bundle for Dagger: get() takes the Bundle
 * from its Provider each time it is called and passes it, with the OfferArgsReader, to
 * provideDepositList, which returns whatever readDepositEnabledList yields.
 */
package ge.lb.mobilebank.presentation.main.generic_offer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel;

public final class DepositListFactory implements Factory<DepositEnabledListModel> {
  private final OfferArgsReader module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public DepositListFactory(OfferArgsReader module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public DepositEnabledListModel get() {
    return provideDepositList(module, bundleProvider.get());
  }

  public static DepositListFactory create(OfferArgsReader module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new DepositListFactory(module, bundleProvider);
  }

  /**
   * Unlike the Bundle factories, this method applies no null check, so a null from the reader is
   * returned as is.
   */
  public static DepositEnabledListModel provideDepositList(OfferArgsReader module, Bundle bundle) {
    return module.readDepositEnabledList(bundle);
  }
}

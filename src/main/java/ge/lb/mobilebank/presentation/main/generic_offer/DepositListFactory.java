package ge.lb.mobilebank.presentation.main.generic_offer;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel;

/**
 * Supplies the DepositEnabledListModel stored in the fragment's argument Bundle.
 */
public final class DepositListFactory implements c_2<DepositEnabledListModel> {
  private final OfferArgsReader module;

  private final h.a.a<Bundle> bundleProvider;

  public DepositListFactory(OfferArgsReader module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public DepositEnabledListModel get() {
    // The bundle is resolved again on each call, so the list comes from the current bundle.
    return provideDepositList(module, bundleProvider.get());
  }

  public static DepositListFactory create(OfferArgsReader module,
      h.a.a<Bundle> bundleProvider) {
    return new DepositListFactory(module, bundleProvider);
  }

  public static DepositEnabledListModel provideDepositList(OfferArgsReader module, Bundle bundle) {
    return module.readDepositEnabledList(bundle);
  }
}

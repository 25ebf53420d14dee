package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;

import h.a.a;

/**
 * Supplies the transfer result model read from MainActivity's extras.
 */
public final class ApproveResultProvider implements c_2<ApproveResultModel> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public ApproveResultProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ApproveResultProvider create(MainIntentExtras module,
      a<Bundle> bundleProvider) {
    return new ApproveResultProvider(module, bundleProvider);
  }

  public static ApproveResultModel provideApproveResult(MainIntentExtras module, Bundle bundle) {
    // The model is returned as it is, with no e_2.e step.
    return module.getTransferResult(bundle);
  }

  @Override
  public ApproveResultModel get() {
    return provideApproveResult(module, bundleProvider.get());
  }
}

/*
 * Supplies the ApproveResultModel that MainIntentExtras.getTransferResult reads from a Bundle.
 * Each get fetches the Bundle and reads the model again.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;

import javax.inject.Provider;

public final class ApproveResultProvider implements Factory<ApproveResultModel> {
  private final MainIntentExtras module;

  /**
   * Yields the Bundle given to getTransferResult.
   */
  private final Provider<Bundle> bundleProvider;

  public ApproveResultProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ApproveResultProvider create(MainIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new ApproveResultProvider(module, bundleProvider);
  }

  /**
   * Callers must handle a null model, since getTransferResult's value passes through untouched.
   */
  public static ApproveResultModel provideApproveResult(MainIntentExtras module, Bundle bundle) {
    // The model is returned as it is, with no Preconditions.checkNotNullFromProvides step.
    return module.getTransferResult(bundle);
  }

  @Override
  public ApproveResultModel get() {
    return provideApproveResult(module, bundleProvider.get());
  }
}

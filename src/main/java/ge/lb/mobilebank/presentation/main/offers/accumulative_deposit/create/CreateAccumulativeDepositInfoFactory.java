/*
 * Builds the OpenDepositInfoModel for the accumulative-deposit create screen. The Bundle from
 * bundleProvider is handed to DepositInfoReader.getDepositInfo, and the result is checked for null
 * before it is returned.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel;

import javax.inject.Provider;

public final class CreateAccumulativeDepositInfoFactory implements Factory<OpenDepositInfoModel> {
  private final DepositInfoReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateAccumulativeDepositInfoFactory(DepositInfoReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public OpenDepositInfoModel get() {
    // The Bundle is resolved on each call and never stored. The model is reread whenever get()
    // runs.
    return provideOpenDepositInfoModel(module, bundleProvider.get());
  }

  public static CreateAccumulativeDepositInfoFactory create(DepositInfoReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateAccumulativeDepositInfoFactory(module, bundleProvider);
  }

  /**
   * Static, so a component can call it directly. A null deposit info is turned into a
   * NullPointerException rather than being injected into the screen.
   */
  public static OpenDepositInfoModel provideOpenDepositInfoModel(DepositInfoReader module,
      Bundle bundle) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getDepositInfo(bundle));
  }
}

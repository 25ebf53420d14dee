/*
 * Turns a Bundle into the OpenDepositInfoModel used for deposit creation by passing it to
 * TermDepositExtrasReader.getDepositInfo, fetching the Bundle from its provider on each get(). A
 * null model is turned into a NullPointerException, so a presenter built from this model never
 * receives null from here.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel;

import javax.inject.Provider;

public final class CreateTermDepositModelFactory implements Factory<OpenDepositInfoModel> {
  private final TermDepositExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateTermDepositModelFactory(TermDepositExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreateTermDepositModelFactory create(TermDepositExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateTermDepositModelFactory(module, bundleProvider);
  }

  public static OpenDepositInfoModel provideModel(TermDepositExtrasReader instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getDepositInfo(bundle));
  }

  @Override
  public OpenDepositInfoModel get() {
    return provideModel(module, bundleProvider.get());
  }
}

/*
 * Reads the PiggyBankModel handed to the deposit method screen from its Bundle via
 * PiggyBankBundleReader.getPiggyBankDetails, fetching the Bundle from its provider on each get()
 * call with no caching.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

import javax.inject.Provider;

public final class PiggyBankMethodModelFactory implements Factory<PiggyBankModel> {
  private final PiggyBankBundleReader factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankMethodModelFactory(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankMethodModelFactory create(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankMethodModelFactory(factory, bundleProvider);
  }

  /**
   * Converts a null from getPiggyBankDetails into NullPointerException at injection, so a model
   * supplied by this factory is never null.
   */
  public static PiggyBankModel readModel(PiggyBankBundleReader instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getPiggyBankDetails(bundle));
  }

  @Override
  public PiggyBankModel get() {
    return readModel(factory, bundleProvider.get());
  }
}

/*
 * Extracts the AccumulationServiceModel for the method screen from its Bundle through
 * PiggyBankBundleReader.getAccumulationService, reading the Bundle from its provider on every
 * get() with no caching.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel;

import javax.inject.Provider;

public final class PiggyBankMethodServiceFactory implements Factory<AccumulationServiceModel> {
  private final PiggyBankBundleReader factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankMethodServiceFactory(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankMethodServiceFactory create(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankMethodServiceFactory(factory, bundleProvider);
  }

  /**
   * A null from getAccumulationService throws NullPointerException here, so no consumer receives a
   * null service model from this factory.
   */
  public static AccumulationServiceModel readServiceModel(PiggyBankBundleReader instance,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getAccumulationService(bundle));
  }

  @Override
  public AccumulationServiceModel get() {
    return readServiceModel(factory, bundleProvider.get());
  }
}

/*
 * Supplies the LoanRequestConfigModel for the SMS screen by reading it out of a Bundle through
 * getConfigModel on the stored RevenueServiceSmsArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class RsSmsLoanConfigFactory implements Factory<LoanRequestConfigModel> {
  private final RevenueServiceSmsArgs module;

  private final Provider<Bundle> bundleProvider;

  public RsSmsLoanConfigFactory(RevenueServiceSmsArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestConfigModel get() {
    // The Bundle provider is called on every get, so the config is read again each time and
    // nothing is cached here.
    return provideLoanConfig(module, bundleProvider.get());
  }

  public static RsSmsLoanConfigFactory create(RevenueServiceSmsArgs module,
      Provider<Bundle> bundleProvider) {
    return new RsSmsLoanConfigFactory(module, bundleProvider);
  }

  public static LoanRequestConfigModel provideLoanConfig(RevenueServiceSmsArgs instance,
      Bundle bundle) {
    // Throws NullPointerException when getConfigModel gives null for the bundle, so this method
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getConfigModel(bundle));
  }
}

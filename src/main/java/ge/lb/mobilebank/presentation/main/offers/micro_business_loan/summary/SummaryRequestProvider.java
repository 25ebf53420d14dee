/*
 * Reads the MBLoanRequestModel from the liabilities screen's argument Bundle. Each call to get
 * resolves a Bundle from the injected provider and passes it to
 * LiabilitiesArguments.getLoanRequestModel. A Bundle binding, such as the one
 * SummaryBundleProvider supplies, must exist for this to resolve.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class SummaryRequestProvider implements Factory<MBLoanRequestModel> {
  private final LiabilitiesArguments component;

  private final Provider<Bundle> bundleProvider;

  public SummaryRequestProvider(LiabilitiesArguments component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static SummaryRequestProvider create(LiabilitiesArguments component,
      Provider<Bundle> bundleProvider) {
    return new SummaryRequestProvider(component, bundleProvider);
  }

  public static MBLoanRequestModel provideRequestModel(LiabilitiesArguments component,
      Bundle bundle) {
    // A missing model makes this throw NullPointerException rather than return null, so the
    // failure surfaces during injection.
    return Preconditions.checkNotNullFromProvides(component.getLoanRequestModel(bundle));
  }

  @Override
  public MBLoanRequestModel get() {
    return provideRequestModel(component, bundleProvider.get());
  }
}

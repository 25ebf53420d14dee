/*
 * Turns the screen's argument Bundle into the MBLoanRequestModel it carries. Each call to get
 * takes a Bundle from the injected provider and passes it to ArgumentsReader.getRequestModel. The
 * class depends on a Bundle binding, such as the one ReviewBundleProvider supplies, rather than on
 * the fragment itself.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class ReviewRequestProvider implements Factory<MBLoanRequestModel> {
  private final ArgumentsReader component;

  private final Provider<Bundle> bundleProvider;

  public ReviewRequestProvider(ArgumentsReader component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static ReviewRequestProvider create(ArgumentsReader component,
      Provider<Bundle> bundleProvider) {
    return new ReviewRequestProvider(component, bundleProvider);
  }

  public static MBLoanRequestModel provideRequestModel(ArgumentsReader component,
      Bundle bundle) {
    // A null model from the reader becomes a NullPointerException here, so a Bundle without a
    // request fails at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(component.getRequestModel(bundle));
  }

  @Override
  public MBLoanRequestModel get() {
    return provideRequestModel(component, bundleProvider.get());
  }
}

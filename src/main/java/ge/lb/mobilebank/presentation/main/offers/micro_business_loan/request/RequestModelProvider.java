/*
 * Reads the MBLoanRequestModel from the user revenues screen's argument Bundle. Each call to get
 * resolves a Bundle from the injected provider and passes it to
 * UserRevenuesArguments.extractRequestModel. A Bundle binding, such as the one
 * RequestBundleProvider supplies, has to exist for this to resolve.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class RequestModelProvider implements Factory<MBLoanRequestModel> {
  private final UserRevenuesArguments component;

  private final Provider<Bundle> bundleProvider;

  public RequestModelProvider(UserRevenuesArguments component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static RequestModelProvider create(UserRevenuesArguments component,
      Provider<Bundle> bundleProvider) {
    return new RequestModelProvider(component, bundleProvider);
  }

  public static MBLoanRequestModel provideRequestModel(UserRevenuesArguments component,
      Bundle bundle) {
    // A Bundle holding no request model ends in a NullPointerException here instead of handing
    // null to whatever is injected with the model.
    return Preconditions.checkNotNullFromProvides(component.extractRequestModel(bundle));
  }

  @Override
  public MBLoanRequestModel get() {
    return provideRequestModel(component, bundleProvider.get());
  }
}

/*
 * Turns the mortgage confirmation extras Bundle into a MortgageRequestModel. Each call to get
 * resolves a Bundle from the injected provider and passes it to
 * ConfirmMortgageExtras.parseMortgageRequest. A Bundle binding, such as the one
 * ConfirmMortgageBundleProvider supplies, must be available.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel;

public final class ConfirmMortgageRequestProvider implements Factory<MortgageRequestModel> {
  private final ConfirmMortgageExtras component;

  private final Provider<Bundle> bundleProvider;

  public ConfirmMortgageRequestProvider(ConfirmMortgageExtras component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmMortgageRequestProvider create(ConfirmMortgageExtras component,
      Provider<Bundle> bundleProvider) {
    return new ConfirmMortgageRequestProvider(component, bundleProvider);
  }

  public static MortgageRequestModel provideRequestModel(ConfirmMortgageExtras component,
      Bundle bundle) {
    // If parsing yields null, checkNotNullFromProvides throws NullPointerException, so a Bundle
    // with no mortgage request fails during injection rather than producing a presenter with a
    // null model.
    return Preconditions.checkNotNullFromProvides(component.parseMortgageRequest(bundle));
  }

  @Override
  public MortgageRequestModel get() {
    return provideRequestModel(component, bundleProvider.get());
  }
}

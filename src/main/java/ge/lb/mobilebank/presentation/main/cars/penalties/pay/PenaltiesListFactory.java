/*
 * Supplies the ArrayList of PenaltyModel for the pay-penalties graph by passing the Bundle from
 * bundleProvider to module.getPenalties inside providePenalties.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.billing.PenaltyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PenaltiesListFactory implements Factory<ArrayList<PenaltyModel>> {
  private final PayPenaltiesArguments module;

  private final Provider<Bundle> bundleProvider;

  public PenaltiesListFactory(PayPenaltiesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<PenaltyModel> get() {
    return providePenalties(module, bundleProvider.get());
  }

  public static PenaltiesListFactory create(PayPenaltiesArguments module,
      Provider<Bundle> bundleProvider) {
    return new PenaltiesListFactory(module, bundleProvider);
  }

  /**
   * A null list from getPenalties triggers a NullPointerException through
   * checkNotNullFromProvides. An empty list is not null and passes through unchanged, so consumers
   * can receive zero penalties.
   */
  public static ArrayList<PenaltyModel> providePenalties(PayPenaltiesArguments module,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getPenalties(bundle));
  }
}

/*
 * Supplies the list of penalty models carried in a screen's argument bundle. Each get() pulls the
 * bundle from its provider and hands it, with the module, to proxyGetPenalties, which returns
 * whatever getPenalties yields.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.PenaltyModel;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PenaltyListFactory implements Factory<ArrayList<PenaltyModel>> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public PenaltyListFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<PenaltyModel> get() {
    return proxyGetPenalties(module, bundleProvider.get());
  }

  public static PenaltyListFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new PenaltyListFactory(module, bundleProvider);
  }

  /**
   * Adds nothing beyond the delegation, so an empty or null list from the module reaches the
   * caller exactly as returned.
   */
  public static ArrayList<PenaltyModel> proxyGetPenalties(SelectAccountModule instance,
      Bundle bundle) {
    return instance.getPenalties(bundle);
  }
}

/*
 * Dagger-Android injector that fills the injected members of a BranchesActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesActivity;

public interface BranchesActivitySubcomponent extends AndroidInjector<BranchesActivity> {
  interface Factory extends AndroidInjector.Factory<BranchesActivity> {
  }
}

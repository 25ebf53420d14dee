/*
 * Declares a Dagger Android injector for DepositDetailsFragment, with a nested factory type that
 * produces such an injector for a given fragment.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsFragment;

public interface DepositDetailsSubcomponent extends AndroidInjector<DepositDetailsFragment> {
    public interface DepositDetailsSubcomponentBuilder extends AndroidInjector.Factory<DepositDetailsFragment> {}
}

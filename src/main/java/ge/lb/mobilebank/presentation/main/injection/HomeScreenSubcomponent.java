/*
 * Declares a Dagger Android injector for PiggyBankDepositDetailsFragment, with a nested factory
 * type that creates one per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsFragment;

public interface HomeScreenSubcomponent extends AndroidInjector<PiggyBankDepositDetailsFragment> {
    public interface HomeScreenSubcomponentBuilder extends AndroidInjector.Factory<PiggyBankDepositDetailsFragment> {}
}

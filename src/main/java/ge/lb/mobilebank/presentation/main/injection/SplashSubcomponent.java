/*
 * Declares a Dagger Android injector for AccountTransactionsFragment, with a nested factory type
 * that creates one for a given fragment.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsFragment;

public interface SplashSubcomponent extends AndroidInjector<AccountTransactionsFragment> {
    public interface SplashSubcomponentBuilder extends AndroidInjector.Factory<AccountTransactionsFragment> {}
}

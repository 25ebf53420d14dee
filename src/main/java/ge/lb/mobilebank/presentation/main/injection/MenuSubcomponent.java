/*
 * Declares a Dagger Android injector for DepositStatementFragment, with a nested factory type that
 * creates one per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementFragment;

public interface MenuSubcomponent extends AndroidInjector<DepositStatementFragment> {
    public interface MenuSubcomponentBuilder extends AndroidInjector.Factory<DepositStatementFragment> {}
}

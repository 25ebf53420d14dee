/*
 * Declares a Dagger Android injector for InvestmentStatementsFragment, with a nested factory type
 * that creates one per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.accounts.states.InvestmentStatementsFragment;

public interface StatementSubcomponent extends AndroidInjector<InvestmentStatementsFragment> {
    public interface StatementSubcomponentBuilder extends AndroidInjector.Factory<InvestmentStatementsFragment> {}
}

/*
 * Declares a Dagger Android injector for the ui-package CreditDebtsFragment, plus a nested factory
 * that creates it per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment;

public interface ActivitySubcomponent extends AndroidInjector<CreditDebtsFragment> {
    public interface ActivitySubcomponentBuilder extends AndroidInjector.Factory<CreditDebtsFragment> {}
}

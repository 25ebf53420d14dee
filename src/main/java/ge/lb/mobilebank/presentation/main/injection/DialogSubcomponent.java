/*
 * Declares a Dagger Android injector for the mvp-package CreditDebtsFragment, plus a nested
 * factory that creates it per instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment;

public interface DialogSubcomponent extends AndroidInjector<CreditDebtsFragment> {
    public interface DialogSubcomponentBuilder extends AndroidInjector.Factory<CreditDebtsFragment> {}
}

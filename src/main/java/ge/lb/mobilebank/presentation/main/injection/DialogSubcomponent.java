package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.products.credit.debt_details.CreditDebtsFragment;

/**
 * Targets the CreditDebtsFragment in debt_details, a different class from the one
 * ActivitySubcomponent uses.
 */
public interface DialogSubcomponent extends AndroidInjector<CreditDebtsFragment> {
    public interface DialogSubcomponentBuilder extends AndroidInjector.Factory<CreditDebtsFragment> {}
}

/*
 * Declares a Dagger Android injector for CreditDetailsFragment, with a nested factory type that
 * creates one for each fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsFragment;

public interface CreditDetailsSubcomponent extends AndroidInjector<CreditDetailsFragment> {
    public interface CreditDetailsSubcomponentBuilder extends AndroidInjector.Factory<CreditDetailsFragment> {}
}

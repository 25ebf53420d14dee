/*
 * Declares a Dagger Android injector for AccountDetailsFragment, with a nested factory type that
 * creates such an injector for a given fragment.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsFragment;

public interface AccountDetailsSubcomponent extends AndroidInjector<AccountDetailsFragment> {
    public interface AccountDetailsSubcomponentBuilder extends AndroidInjector.Factory<AccountDetailsFragment> {}
}

/*
 * Declares an AndroidInjector for AccountsFragment, whose nested Builder is an
 * AndroidInjector.Factory for that same fragment type.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.accounts.item.AccountsFragment;

public interface ProfileSubcomponent extends AndroidInjector<AccountsFragment> {
    public interface Builder extends AndroidInjector.Factory<AccountsFragment> {}
}

/*
 * Dagger injector for AccountsVisibleActivity, paired with a nested Builder that acts as the
 * AndroidInjector factory for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.accounts_visible.AccountsVisibleActivity;

public interface AccountsVisibleActivitySubcomponent extends
        AndroidInjector<AccountsVisibleActivity> {
    interface Builder extends AndroidInjector.Factory<AccountsVisibleActivity> {
    }
}

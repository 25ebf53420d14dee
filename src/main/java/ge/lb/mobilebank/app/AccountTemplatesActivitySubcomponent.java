/*
 * Dagger injector type for AccountTemplatesActivity, whose nested Builder is the AndroidInjector
 * factory used to create injector instances.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity;

public interface AccountTemplatesActivitySubcomponent extends
        AndroidInjector<AccountTemplatesActivity> {
    interface Builder extends AndroidInjector.Factory<AccountTemplatesActivity> {
    }
}

/*
 * Dagger injector for AccountTemplateDetailsActivity, with a nested Builder that serves as the
 * AndroidInjector factory producing these injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;

public interface AccountTemplateDetailsActivitySubcomponent extends
        AndroidInjector<AccountTemplateDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<AccountTemplateDetailsActivity> {
    }
}

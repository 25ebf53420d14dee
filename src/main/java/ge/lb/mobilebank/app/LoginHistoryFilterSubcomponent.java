/*
 * Declares the injector for LoginHistoryFilterActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterActivity;

public interface LoginHistoryFilterSubcomponent extends AndroidInjector<LoginHistoryFilterActivity> {

    interface Builder extends AndroidInjector.Factory<LoginHistoryFilterActivity> {}
}

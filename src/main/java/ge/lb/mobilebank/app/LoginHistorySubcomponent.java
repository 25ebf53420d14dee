/*
 * Declares the injector for LoginHistoryActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.login_history.LoginHistoryActivity;

public interface LoginHistorySubcomponent extends AndroidInjector<LoginHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<LoginHistoryActivity> {}
}

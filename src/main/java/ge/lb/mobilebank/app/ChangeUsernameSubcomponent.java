/*
 * Declares the injector for ChangeUsernameActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.change_username.ChangeUsernameActivity;

public interface ChangeUsernameSubcomponent extends AndroidInjector<ChangeUsernameActivity> {

    interface Builder extends AndroidInjector.Factory<ChangeUsernameActivity> {}
}

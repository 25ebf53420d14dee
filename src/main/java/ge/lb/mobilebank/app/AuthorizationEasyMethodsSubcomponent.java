/*
 * Gives AuthorizationEasyMethodsActivity an AndroidInjector whose inject method takes that
 * activity, with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

public interface AuthorizationEasyMethodsSubcomponent extends AndroidInjector<AuthorizationEasyMethodsActivity> {

    interface Builder extends AndroidInjector.Factory<AuthorizationEasyMethodsActivity> {}
}

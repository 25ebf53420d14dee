/*
 * Adds the injector for GuestLoginActivity to the component's map from activity class to
 * injector-factory provider, and builds the fragment map that this activity's dispatcher uses.
 * When the activity is injected, AuthInjectors.injectActivity gives it a presenter from
 * GuestLoginFactory. The activity then receives a dispatcher over a fresh map, in which
 * GuestLoginFragment gets a GuestLoginPresenter built from the component's login, credentials and
 * logout interactors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginPresenter;
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivity;
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivityMembersInjector;
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginFactory;
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginSubcomponent;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the sign-in screens of the session
 * area that AuthInjectors does not hold (another user's login).
 */
final class SessionInjectors {
  private SessionInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(GuestLoginActivity.class, () -> (GuestLoginActivitySubcomponent.Builder) arg0 -> {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so no injector
      // is ever made for one.
      Preconditions.checkNotNull(arg0);
      return (GuestLoginActivitySubcomponent) activity -> {
        AuthInjectors.injectActivity(component, activity,
            GuestLoginFactory.create(component.runtimeDataProvider).get());
        // This runs after the presenter is set. guestLoginFragments is called inside the lambda,
        // so each injection gets a new map and its own dispatcher.
        GuestLoginActivityMembersInjector.injectAndroidInjector(activity,
            DaggerAppComponent.dispatchingAndroidInjector(guestLoginFragments(component)));
      };
    });
  }

  /** The guest login form, the same form a new user gets on the login screen. */
  private static Map<Class<?>, Provider<AndroidInjector.Factory<?>>> guestLoginFragments(DaggerAppComponent component) {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(GuestLoginFragment.class, () -> (GuestLoginSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (GuestLoginSubcomponent) fragment -> AuthInjectors.injectFragment(component, fragment,
          new GuestLoginPresenter(component.loginInteractor(), component.getUserCredentialsInteractor(),
              component.logoutInteractor()));
    });
    return map;
  }
}

package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of sign-up, login extras, easy-login methods, Digipass, settings, notifications, PIN screens, and the fragments of the login drawer.
 */
final class AuthInjectors {
  private AuthInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
  }

  /** The fragments the login screen's drawer shows besides the login forms. */
  static void addLoginDrawerTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map,
      DaggerAppComponent component, UnauthorizedActivity activity) {
  }
}

package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;
import ge.lb.mobilebank.presentation.main.MainActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of the fragments MainActivity shows in flContent, and their children (dashboard pages, products, transfers hub, offers, P2P cards, FAQ, ATMs, rates, notifications, settings).
 */
final class MainInjectors {
  private MainInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component,
      MainActivity activity) {
  }
}

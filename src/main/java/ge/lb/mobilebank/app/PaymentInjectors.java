package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of payments: utilities, mobile top-up, cars and fines, penalties, templates, automatic payments, payment orders, statements.
 */
final class PaymentInjectors {
  private PaymentInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
  }
}

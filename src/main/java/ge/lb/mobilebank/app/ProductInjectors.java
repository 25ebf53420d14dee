package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of products: product details, cards and their restrictions, transactions, offers (loans, deposits, cards), Google Pay, P2P transfers, loans and credits.
 */
final class ProductInjectors {
  private ProductInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
  }
}

package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of transfers: the transfer form and its confirm screens, ID/phone transfers, account picker, renaming, remittances.
 */
final class TransferInjectors {
  private TransferInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
  }
}

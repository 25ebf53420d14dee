/*
 * Fills the fragmentInjector field of P2PSelectCardActivity with a DispatchingAndroidInjector
 * taken from the provider each time injectMembers runs.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class P2PSelectCardActivityMembersInjector implements MembersInjector<P2PSelectCardActivity> {
  @Override
  public void injectMembers(P2PSelectCardActivity instance) {
    injectInjector(instance, injectorProvider.get());
  }

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public P2PSelectCardActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  /**
   * Writes the field directly, so fragmentInjector must be accessible from this package. The
   * static form allows injection without an injector instance.
   */
  public static void injectInjector(P2PSelectCardActivity instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.fragmentInjector = injector;
  }
}

/*
 * Fills RalriVelActivity's fragmentInjector field in one of two ways: injectMembers pulls a value
 * from the stored provider, and the static helper assigns an injector the caller already holds.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the fragment injector into a RalriVelActivity so fragments hosted there can be
 * injected through it.
 */
public final class RalriVelActivity_MembersInjector implements MembersInjector<RalriVelActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjector;

  public RalriVelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(RalriVelActivity instance) {
    // The provider is read when injection runs, not when this injector is constructed, so each
    // injectMembers call asks the provider again.
    injectAndroidInjector(instance, fragmentInjector.get());
  }

  public static void injectAndroidInjector(RalriVelActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // Writes the field directly, so it must stay non-private and in this package for the
    // assignment to compile.
    instance.fragmentInjector = fragmentInjector;
  }
}

/*
 * Supplies a boolean read by AutomaticPaymentsExtras.readRefreshDashboard from a Bundle that is
 * fetched again from its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

public final class BundleValidityFactory implements dagger.internal.Factory<Boolean> {
  private final AutomaticPaymentsExtras module;

  private final javax.inject.Provider<Bundle> arguments;

  public BundleValidityFactory(AutomaticPaymentsExtras module,
      javax.inject.Provider<Bundle> arguments) {
    this.module = module;
    this.arguments = arguments;
  }

  public static BundleValidityFactory create(AutomaticPaymentsExtras module,
      javax.inject.Provider<Bundle> arguments) {
    return new BundleValidityFactory(module, arguments);
  }

  /**
   * Takes a Bundle directly rather than the activity, so the result depends on whatever provides
   * that Bundle.
   */
  public static boolean provideValidity(AutomaticPaymentsExtras module, Bundle arguments) {
    return module.readRefreshDashboard(arguments);
  }

  @Override
  public Boolean get() {
    return provideValidity(module, arguments.get());
  }
}

/*
 * Supplies a boolean read by AutomaticPaymentsExtras.readStandingOrder from a Bundle, which is
 * fetched from its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

public final class BundleStateFactory implements dagger.internal.Factory<Boolean> {
  private final AutomaticPaymentsExtras module;

  private final javax.inject.Provider<Bundle> arguments;

  public BundleStateFactory(AutomaticPaymentsExtras module, javax.inject.Provider<Bundle> arguments) {
    this.module = module;
    this.arguments = arguments;
  }

  public static BundleStateFactory create(AutomaticPaymentsExtras module,
      javax.inject.Provider<Bundle> arguments) {
    return new BundleStateFactory(module, arguments);
  }

  public static boolean provideState(AutomaticPaymentsExtras module, Bundle arguments) {
    return module.readStandingOrder(arguments);
  }

  @Override
  public Boolean get() {
    // Boxing the primitive result means this never returns null, so unboxing it later cannot fail.
    return provideState(module, arguments.get());
  }
}

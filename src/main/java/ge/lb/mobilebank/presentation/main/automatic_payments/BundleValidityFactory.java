package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

/**
 * Supplies the refresh dashboard flag read from the activity bundle.
 */
public final class BundleValidityFactory implements e.b.c_2<Boolean> {
  private final AutomaticPaymentsExtras module;

  private final h.a.a<Bundle> arguments;

  public BundleValidityFactory(AutomaticPaymentsExtras module,
      h.a.a<Bundle> arguments) {
    this.module = module;
    this.arguments = arguments;
  }

  public static BundleValidityFactory create(AutomaticPaymentsExtras module,
      h.a.a<Bundle> arguments) {
    return new BundleValidityFactory(module, arguments);
  }

  public static boolean provideValidity(AutomaticPaymentsExtras module, Bundle arguments) {
    // Reads the flag with readRefreshDashboard from the supplied bundle.
    return module.readRefreshDashboard(arguments);
  }

  @Override
  public Boolean get() {
    return provideValidity(module, arguments.get());
  }
}

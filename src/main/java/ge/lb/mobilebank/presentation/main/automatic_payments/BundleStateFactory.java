package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

/**
 * Supplies the standing order flag read from the same bundle.
 */
public final class BundleStateFactory implements e.b.c_2<Boolean> {
  private final AutomaticPaymentsExtras module;

  private final h.a.a<Bundle> arguments;

  public BundleStateFactory(AutomaticPaymentsExtras module, h.a.a<Bundle> arguments) {
    this.module = module;
    this.arguments = arguments;
  }

  public static BundleStateFactory create(AutomaticPaymentsExtras module,
      h.a.a<Bundle> arguments) {
    return new BundleStateFactory(module, arguments);
  }

  public static boolean provideState(AutomaticPaymentsExtras module, Bundle arguments) {
    // Reads the value with readStandingOrder from the supplied bundle.
    return module.readStandingOrder(arguments);
  }

  @Override
  public Boolean get() {
    return provideState(module, arguments.get());
  }
}

package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import h.a.a;

/**
 * Boxes the refinance flag for injection. Unlike the other readers, this value does not go through
 * e.b.e_2.e.
 */
public final class ConfirmFlagFactory implements e.b.c_2<Boolean> {
  private final ConfirmArguments module;

  private final a<Bundle> bundleProvider;

  public ConfirmFlagFactory(ConfirmArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmFlagFactory create(ConfirmArguments module,
      a<Bundle> bundleProvider) {
    return new ConfirmFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ConfirmArguments instance, Bundle bundle) {
    // A primitive is returned, so there is no null result for a missing key.
    return instance.isRefinance(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}

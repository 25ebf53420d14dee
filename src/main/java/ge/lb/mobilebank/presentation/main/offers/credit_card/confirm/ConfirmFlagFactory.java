/*
 * Reads the refinance flag that the confirmation presenter takes. get fetches the Bundle from its
 * provider and passes it, with the ConfirmArguments module, to provideFlag, which returns
 * isRefinance for that Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Boxes the refinance flag for injection. Unlike the other readers, this value does not go through
 * dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class ConfirmFlagFactory implements dagger.internal.Factory<Boolean> {
  private final ConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmFlagFactory(ConfirmArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmFlagFactory create(ConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ConfirmArguments instance, Bundle bundle) {
    return instance.isRefinance(bundle);
  }

  /**
   * provideFlag returns a primitive boolean, so the Boolean handed out here comes from autoboxing
   * and is never null.
   */
  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}

/*
 * Supplies a Boolean flag by passing the Bundle from bundleProvider to module.getFlag.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmTransferBooleanFactory implements Factory<Boolean> {
  private final ConfirmTransferModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmTransferBooleanFactory(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }

  public static ConfirmTransferBooleanFactory create(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmTransferBooleanFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive boolean that get() autoboxes, so no null check is needed.
   * ConfirmTransferFactory's confirmedProvider has this same Boolean type and unboxes it back to
   * boolean.
   */
  public static boolean provideFlag(ConfirmTransferModule module, Bundle bundle) {
    return module.getFlag(bundle);
  }
}

/*
 * Supplies the label String by passing the Bundle from bundleProvider to module.getLabel.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmTransferStringFactory implements Factory<String> {
  private final ConfirmTransferModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmTransferStringFactory(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideLabel(module, bundleProvider.get());
  }

  public static ConfirmTransferStringFactory create(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmTransferStringFactory(module, bundleProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null label. Any non-null String,
   * including an empty one, is returned as is.
   */
  public static String provideLabel(ConfirmTransferModule module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getLabel(bundle));
  }
}

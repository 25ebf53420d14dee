/*
 * Supplies the edit-mode flag for the recipient screen by asking RecipientArgs whether the Bundle
 * from bundleProvider marks edit mode.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientFlagFactory implements Factory<Boolean> {
  private final RecipientArgs module;

  private final Provider<Bundle> bundleProvider;

  public RecipientFlagFactory(RecipientArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RecipientFlagFactory create(RecipientArgs module, Provider<Bundle> bundleProvider) {
    return new RecipientFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(RecipientArgs instance, Bundle bundle) {
    return instance.isEditMode(bundle);
  }

  @Override
  public Boolean get() {
    // provideFlag returns a primitive boolean, which get() boxes to satisfy Factory<Boolean>; the
    // value handed out is never null.
    return provideFlag(module, bundleProvider.get());
  }
}

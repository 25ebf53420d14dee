/*
 * Supplies a boolean flag for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getFlag.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountFlagFactory implements Factory<Boolean> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountFlagFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountFlagFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountFlagFactory(presenterModule, bundleProvider);
  }

  public static boolean provideFlag(SelectAccountModule instance, Bundle bundle) {
    return instance.getFlag(bundle);
  }

  @Override
  public Boolean get() {
    // Boxing the primitive from provideFlag means get() never returns null, so unboxing it later
    // cannot throw.
    return provideFlag(presenterModule, bundleProvider.get());
  }
}

/*
 * Derives a Boolean from a Bundle by calling AccountTemplatesExtras.readCode; get() fetches the
 * Bundle from its provider each time and boxes the primitive result.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTemplatesEditModeFactory implements Factory<Boolean> {
  private final AccountTemplatesExtras module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplatesEditModeFactory(AccountTemplatesExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideEditMode(module, bundleProvider.get());
  }

  public static AccountTemplatesEditModeFactory create(AccountTemplatesExtras module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplatesEditModeFactory(module, bundleProvider);
  }

  public static boolean provideEditMode(AccountTemplatesExtras module, Bundle bundle) {
    // No null check is made on the Bundle here, so whatever readCode does with a null or missing
    // value decides what this binding yields.
    return module.readCode(bundle);
  }
}

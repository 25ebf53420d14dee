/*
 * Supplies a Boolean read from a Bundle by AccountTemplatesExtras.readNeedDownload, resolving the
 * Bundle through its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTemplatesReadOnlyFactory implements Factory<Boolean> {
  private final AccountTemplatesExtras module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplatesReadOnlyFactory(AccountTemplatesExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideReadOnly(module, bundleProvider.get());
  }

  public static AccountTemplatesReadOnlyFactory create(AccountTemplatesExtras module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplatesReadOnlyFactory(module, bundleProvider);
  }

  public static boolean provideReadOnly(AccountTemplatesExtras module, Bundle bundle) {
    // The primitive result is autoboxed when get() returns it, so this binding never produces a
    // null Boolean.
    return module.readNeedDownload(bundle);
  }
}

/*
 * Supplies a text string read from a screen's argument bundle through the module's getText. Each
 * get() fetches the bundle anew from its provider.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountTextFactory implements Factory<String> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountTextFactory(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return proxyGetText(module, bundleProvider.get());
  }

  public static SelectAccountTextFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountTextFactory(module, bundleProvider);
  }

  /**
   * No non-null check is applied here, unlike StringListFactory, so whatever getText returns is
   * handed out as is.
   */
  public static String proxyGetText(SelectAccountModule instance, Bundle bundle) {
    return instance.getText(bundle);
  }
}

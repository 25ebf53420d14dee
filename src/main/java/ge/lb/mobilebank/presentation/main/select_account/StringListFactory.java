/*
 * Supplies a list of strings read from a screen's argument bundle, delegating to the module's
 * getStringList after fetching the bundle from its provider.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class StringListFactory implements Factory<List<String>> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public StringListFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public List<String> get() {
    return proxyGetStringList(module, bundleProvider.get());
  }

  public static StringListFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new StringListFactory(module, bundleProvider);
  }

  public static List<String> proxyGetStringList(SelectAccountModule instance, Bundle bundle) {
    // checkNotNullFromProvides throws a NullPointerException if getStringList returns null, so
    // get() never hands out null, while an empty list passes through.
    return Preconditions.checkNotNullFromProvides(instance.getStringList(bundle));
  }
}

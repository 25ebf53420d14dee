/*
 * Supplies the first filter String for the login-history filter screen by reading the client param
 * from the extras Bundle through FilterArgs.readClientParam. get takes a fresh Bundle from its
 * provider on each call and delegates to provideFirstString.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideFilterFirstStringFactory implements Factory<String> {
  private final FilterArgs module;

  private final Provider<Bundle> bundleProvider;

  public ProvideFilterFirstStringFactory(FilterArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideFilterFirstStringFactory create(FilterArgs module,
      Provider<Bundle> bundleProvider) {
    return new ProvideFilterFirstStringFactory(module, bundleProvider);
  }

  public static String provideFirstString(FilterArgs module, Bundle bundle) {
    // The first string is the client param, returned without Preconditions.checkNotNullFromProvides, so it may be whatever
    // readClientParam gives back.
    return module.readClientParam(bundle);
  }

  @Override
  public String get() {
    // Nothing is cached, so a later call reflects whatever Bundle the provider returns at that
    // time.
    return provideFirstString(module, bundleProvider.get());
  }
}

/*
 * Supplies the second filter String, which FilterArgs.readEndDateParam reads as the end-date param
 * from the extras Bundle that get pulls from its provider.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideFilterSecondStringFactory implements Factory<String> {
  private final FilterArgs module;

  private final Provider<Bundle> bundleProvider;

  public ProvideFilterSecondStringFactory(FilterArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideFilterSecondStringFactory create(FilterArgs module,
      Provider<Bundle> bundleProvider) {
    return new ProvideFilterSecondStringFactory(module, bundleProvider);
  }

  /**
   * Returned without a null check, so a null from readEndDateParam is passed on as it is.
   */
  public static String provideSecondString(FilterArgs module, Bundle bundle) {
    return module.readEndDateParam(bundle);
  }

  @Override
  public String get() {
    return provideSecondString(module, bundleProvider.get());
  }
}

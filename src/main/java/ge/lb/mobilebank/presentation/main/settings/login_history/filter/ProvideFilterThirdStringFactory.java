/*
 * Supplies the third filter String: get fetches the extras Bundle, and provideThirdString reads
 * the start-date param from it through FilterArgs.readStartDateParam. The third string is the
 * start date, while the second is the end date.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideFilterThirdStringFactory implements Factory<String> {
  private final FilterArgs module;

  private final Provider<Bundle> bundleProvider;

  public ProvideFilterThirdStringFactory(FilterArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideFilterThirdStringFactory create(FilterArgs module,
      Provider<Bundle> bundleProvider) {
    return new ProvideFilterThirdStringFactory(module, bundleProvider);
  }

  /**
   * No null check is applied, so a null from readStartDateParam reaches the consumer unchanged.
   */
  public static String provideThirdString(FilterArgs module, Bundle bundle) {
    return module.readStartDateParam(bundle);
  }

  @Override
  public String get() {
    return provideThirdString(module, bundleProvider.get());
  }
}

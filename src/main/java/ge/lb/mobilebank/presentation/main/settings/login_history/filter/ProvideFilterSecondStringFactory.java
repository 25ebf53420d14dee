package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

public final class ProvideFilterSecondStringFactory implements c_2<String> {
  private final FilterArgs module;

  private final a<Bundle> bundleProvider;

  public ProvideFilterSecondStringFactory(FilterArgs module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideFilterSecondStringFactory create(FilterArgs module,
      a<Bundle> bundleProvider) {
    return new ProvideFilterSecondStringFactory(module, bundleProvider);
  }

  public static String provideSecondString(FilterArgs module, Bundle bundle) {
    // The second presenter string is the end date, not the start date.
    return module.readEndDateParam(bundle);
  }

  @Override
  public String get() {
    return provideSecondString(module, bundleProvider.get());
  }
}

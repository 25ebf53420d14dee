package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

public final class ProvideFilterFirstStringFactory implements c_2<String> {
  private final FilterArgs module;

  private final a<Bundle> bundleProvider;

  public ProvideFilterFirstStringFactory(FilterArgs module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideFilterFirstStringFactory create(FilterArgs module,
      a<Bundle> bundleProvider) {
    return new ProvideFilterFirstStringFactory(module, bundleProvider);
  }

  public static String provideFirstString(FilterArgs module, Bundle bundle) {
    // The first string is the client param, returned without e_2.e, so it may be whatever
    // readClientParam gives back.
    return module.readClientParam(bundle);
  }

  @Override
  public String get() {
    return provideFirstString(module, bundleProvider.get());
  }
}

/*
 * Supplies the String that SwiftFilterModule.provideAccountTemplate extracts from a Bundle. The
 * Bundle comes from this factory's provider and is fetched again on every get() call.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwiftFilterModule_ProvideAccountTemplateFactory implements Factory<String> {
  private final SwiftFilterModule module;

  private final Provider<Bundle> bundleProvider;

  public SwiftFilterModule_ProvideAccountTemplateFactory(SwiftFilterModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideAccountTemplate(module, bundleProvider.get());
  }

  public static SwiftFilterModule_ProvideAccountTemplateFactory create(SwiftFilterModule module,
      Provider<Bundle> bundleProvider) {
    return new SwiftFilterModule_ProvideAccountTemplateFactory(module, bundleProvider);
  }

  /**
   * This method returns the module's result without the null check that provideBundle applies, so
   * a null String is passed on as is.
   */
  public static String provideAccountTemplate(SwiftFilterModule instance, Bundle bundle) {
    return instance.provideAccountTemplate(bundle);
  }
}

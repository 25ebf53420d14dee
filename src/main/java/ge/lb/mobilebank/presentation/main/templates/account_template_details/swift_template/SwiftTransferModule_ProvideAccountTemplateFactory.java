/*
 * Supplies the TemplateModel for the SWIFT transfer screen by taking a Bundle from its provider
 * and handing it to SwiftTransferModule.provideAccountTemplate. Every get() call repeats both the
 * Bundle lookup and the template build.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.TemplateModel;

import javax.inject.Provider;

public final class SwiftTransferModule_ProvideAccountTemplateFactory implements Factory<TemplateModel> {
  private final SwiftTransferModule module;

  private final Provider<Bundle> bundleProvider;

  public SwiftTransferModule_ProvideAccountTemplateFactory(SwiftTransferModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TemplateModel get() {
    return provideAccountTemplate(module, bundleProvider.get());
  }

  public static SwiftTransferModule_ProvideAccountTemplateFactory create(SwiftTransferModule module,
      Provider<Bundle> bundleProvider) {
    return new SwiftTransferModule_ProvideAccountTemplateFactory(module, bundleProvider);
  }

  /**
   * Unlike provideBundle, this method returns the module's result without a null check, so
   * whatever the module gives back is passed on unchanged.
   */
  public static TemplateModel provideAccountTemplate(SwiftTransferModule instance, Bundle bundle) {
    return instance.provideAccountTemplate(bundle);
  }
}

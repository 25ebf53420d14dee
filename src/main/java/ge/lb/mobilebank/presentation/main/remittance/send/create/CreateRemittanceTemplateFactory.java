/*
 * Supplies the RemittanceTemplateModel for the create-remittance screen by reading it, through the
 * RemittanceArgsReader, from the Bundle that bundleProvider returns on each get().
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;

import javax.inject.Provider;

public final class CreateRemittanceTemplateFactory implements Factory<RemittanceTemplateModel> {
  private final RemittanceArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateRemittanceTemplateFactory(RemittanceArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreateRemittanceTemplateFactory create(RemittanceArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateRemittanceTemplateFactory(module, bundleProvider);
  }

  public static RemittanceTemplateModel provideTemplate(RemittanceArgsReader instance,
      Bundle bundle) {
    // Unlike the account factory, no null check wraps this call, so a Bundle without a template
    // passes null straight through to whatever injects it.
    return instance.getTemplate(bundle);
  }

  @Override
  public RemittanceTemplateModel get() {
    return provideTemplate(module, bundleProvider.get());
  }
}

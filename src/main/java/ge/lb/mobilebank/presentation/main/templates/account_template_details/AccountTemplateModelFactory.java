/*
 * Supplies a TemplateModel read by TemplateDetailsArguments.getTemplate from the Bundle the
 * provider returns, resolving the Bundle again on every get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.TemplateModel;

/**
 * Factory for {@link TemplateModel}.
 */
public final class AccountTemplateModelFactory implements Factory<TemplateModel> {
  private final TemplateDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplateModelFactory(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TemplateModel get() {
    return provideTemplate(module, bundleProvider.get());
  }

  public static AccountTemplateModelFactory create(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplateModelFactory(module, bundleProvider);
  }

  public static TemplateModel provideTemplate(TemplateDetailsArguments module, Bundle bundle) {
    // No null check wraps this call, so a null from getTemplate is passed on unchanged to the
    // consumer.
    return module.getTemplate(bundle);
  }
}

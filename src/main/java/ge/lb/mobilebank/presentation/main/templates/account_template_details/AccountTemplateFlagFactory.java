/*
 * Supplies a Boolean from TemplateDetailsArguments.isAutomaticPayment, applied to the Bundle the
 * provider returns.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link Boolean}.
 */
public final class AccountTemplateFlagFactory implements Factory<Boolean> {
  private final TemplateDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplateFlagFactory(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxing the primitive result of provideFlag means get() never returns null; the Bundle is
    // re-read on each call.
    return provideFlag(module, bundleProvider.get());
  }

  public static AccountTemplateFlagFactory create(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplateFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(TemplateDetailsArguments module, Bundle bundle) {
    return module.isAutomaticPayment(bundle);
  }
}

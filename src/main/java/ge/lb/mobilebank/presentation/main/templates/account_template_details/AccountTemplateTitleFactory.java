/*
 * Supplies a String taken from TemplateDetailsArguments.getIban, applied to the Bundle the
 * provider returns on each get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link String}.
 */
public final class AccountTemplateTitleFactory implements Factory<String> {
  private final TemplateDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplateTitleFactory(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideTitle(module, bundleProvider.get());
  }

  public static AccountTemplateTitleFactory create(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplateTitleFactory(module, bundleProvider);
  }

  public static String provideTitle(TemplateDetailsArguments module, Bundle bundle) {
    // The String is whatever getIban returns for the bundle; unlike the Bundle factories, no null
    // check is applied.
    return module.getIban(bundle);
  }
}

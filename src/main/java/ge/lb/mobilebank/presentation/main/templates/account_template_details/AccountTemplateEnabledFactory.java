/*
 * Supplies a Boolean from TemplateDetailsArguments.isFromTransactionAction, applied to the Bundle
 * the provider returns.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link Boolean}.
 */
public final class AccountTemplateEnabledFactory implements Factory<Boolean> {
  private final TemplateDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplateEnabledFactory(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // provideEnabled returns a primitive boolean, which is autoboxed here, so this factory never
    // yields a null Boolean; the Bundle is re-read on each call.
    return provideEnabled(module, bundleProvider.get());
  }

  public static AccountTemplateEnabledFactory create(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplateEnabledFactory(module, bundleProvider);
  }

  public static boolean provideEnabled(TemplateDetailsArguments module, Bundle bundle) {
    return module.isFromTransactionAction(bundle);
  }
}

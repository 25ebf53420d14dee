/*
 * Supplies a Bundle by passing the AccountTemplateDetailsActivity from the provider to
 * TemplateDetailsArguments.getActivityExtras, fetching the activity again on each get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link Bundle}.
 */
public final class AccountTemplateBundleFactory implements Factory<Bundle> {
  private final TemplateDetailsArguments module;

  private final Provider<AccountTemplateDetailsActivity> activityProvider;

  public AccountTemplateBundleFactory(TemplateDetailsArguments module,
      Provider<AccountTemplateDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static AccountTemplateBundleFactory create(TemplateDetailsArguments module,
      Provider<AccountTemplateDetailsActivity> activityProvider) {
    return new AccountTemplateBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TemplateDetailsArguments module,
      AccountTemplateDetailsActivity activity) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so every consumer of
    // this binding gets a non-null Bundle.
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }
}

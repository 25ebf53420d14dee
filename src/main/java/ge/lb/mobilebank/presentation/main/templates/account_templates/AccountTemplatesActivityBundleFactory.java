/*
 * Provides the Bundle for an AccountTemplatesActivity by asking the AccountTemplatesExtras module
 * for that activity's extras, and rejects a null result.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountTemplatesActivityBundleFactory implements Factory<Bundle> {
  /**
   * Held directly, not through a Provider; the same module object serves every get() call.
   */
  private final AccountTemplatesExtras module;

  private final Provider<AccountTemplatesActivity> activityProvider;

  public AccountTemplatesActivityBundleFactory(AccountTemplatesExtras module,
      Provider<AccountTemplatesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static AccountTemplatesActivityBundleFactory create(AccountTemplatesExtras module,
      Provider<AccountTemplatesActivity> activityProvider) {
    return new AccountTemplatesActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(AccountTemplatesExtras module,
      AccountTemplatesActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when extrasOf returns null, so
    // anything bound to this Bundle never receives null.
    return Preconditions.checkNotNullFromProvides(module.extrasOf(activity));
  }
}

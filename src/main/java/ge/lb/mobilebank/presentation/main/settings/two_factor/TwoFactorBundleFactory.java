/*
 * Supplies a Bundle by asking the ManageApproveArgs module to extract extras from the
 * ManageApproveActivity that the provider returns, fetching the activity again on each get().
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link Bundle}.
 */
public final class TwoFactorBundleFactory implements Factory<Bundle> {
  private final ManageApproveArgs module;

  private final Provider<ManageApproveActivity> activityProvider;

  public TwoFactorBundleFactory(ManageApproveArgs module,
      Provider<ManageApproveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static TwoFactorBundleFactory create(ManageApproveArgs module,
      Provider<ManageApproveActivity> activityProvider) {
    return new TwoFactorBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(ManageApproveArgs module, ManageApproveActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when extractExtras returns null, so
    // consumers of this Bundle binding never receive null.
    return Preconditions.checkNotNullFromProvides(module.extractExtras(activity));
  }
}

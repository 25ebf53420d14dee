/*
 * Supplies the Bundle for the confirm-transfer graph. get() takes the ConfirmTransferActivity from
 * activityProvider and lets module.getActivityExtras derive the Bundle, the type that the
 * response, label, flag and template factories read.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmTransferActivityBundleFactory implements Factory<Bundle> {
  private final ConfirmTransferModule module;

  private final Provider<ConfirmTransferActivity> activityProvider;

  public ConfirmTransferActivityBundleFactory(ConfirmTransferModule module,
      Provider<ConfirmTransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static ConfirmTransferActivityBundleFactory create(ConfirmTransferModule module,
      Provider<ConfirmTransferActivity> activityProvider) {
    return new ConfirmTransferActivityBundleFactory(module, activityProvider);
  }

  /**
   * A null from getActivityExtras becomes a NullPointerException through checkNotNullFromProvides
   * instead of reaching the Bundle consumers.
   */
  public static Bundle provideBundle(ConfirmTransferModule module, ConfirmTransferActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }
}

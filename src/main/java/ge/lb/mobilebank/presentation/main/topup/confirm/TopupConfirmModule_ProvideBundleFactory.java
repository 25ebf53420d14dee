/*
 * Supplies the Bundle for top-up confirmation by passing the TopupConfirmActivity to
 * TopupConfirmArguments.getActivityBundle. The account, commission, template and provider
 * factories in this package each take a Bundle provider and read one value out of it.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopupConfirmModule_ProvideBundleFactory implements Factory<Bundle> {
  private final TopupConfirmArguments module;

  private final Provider<TopupConfirmActivity> activityProvider;

  public TopupConfirmModule_ProvideBundleFactory(TopupConfirmArguments module,
      Provider<TopupConfirmActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static TopupConfirmModule_ProvideBundleFactory create(TopupConfirmArguments module,
      Provider<TopupConfirmActivity> activityProvider) {
    return new TopupConfirmModule_ProvideBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TopupConfirmArguments instance, TopupConfirmActivity activity) {
    // A null Bundle from getActivityBundle throws NullPointerException here, before any of the
    // argument readers runs.
    return Preconditions.checkNotNullFromProvides(instance.getActivityBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}

/*
 * Obtains a Bundle by asking the ExtrasReader for the extras of the activity that the provider
 * supplies. get resolves the activity first and then delegates to the static
 * provideActivityBundle, which other code can also call directly with an activity in hand.
 */
package ge.lb.mobilebank.presentation.digipass;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the extras bundle of RalriVelActivity that the flag and request bindings read from.
 */
public final class RalriVelModule_ProvideActivityBundleFactory implements Factory<Bundle> {
  private final ExtrasReader module;

  private final Provider<RalriVelActivity> activityProvider;

  public RalriVelModule_ProvideActivityBundleFactory(ExtrasReader module,
      Provider<RalriVelActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }

  public static RalriVelModule_ProvideActivityBundleFactory create(ExtrasReader module,
      Provider<RalriVelActivity> activityProvider) {
    return new RalriVelModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(ExtrasReader module, RalriVelActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when getIntentExtras returns null, so
    // every binding that reads this bundle can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }
}

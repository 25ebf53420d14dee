package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the intent-extras Bundle of RalriVelRequestDetailsActivity, which the request and
 * flag providers in this package read from.
 */
public final class ActivityBundleProvider implements Factory<Bundle> {
  private final DigipassRequestArguments module;

  private final Provider<RalriVelRequestDetailsActivity> activityProvider;

  public ActivityBundleProvider(DigipassRequestArguments module,
      Provider<RalriVelRequestDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityBundleProvider create(DigipassRequestArguments module,
      Provider<RalriVelRequestDetailsActivity> activityProvider) {
    return new ActivityBundleProvider(module, activityProvider);
  }

  public static Bundle provideBundle(DigipassRequestArguments module,
      RalriVelRequestDetailsActivity activity) {
    // The extras go through Preconditions.checkNotNullFromProvides here, unlike the main-package ActivityBundleProvider, which
    // returns getIntentExtras as it is.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}

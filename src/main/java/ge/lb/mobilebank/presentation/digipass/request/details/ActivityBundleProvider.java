package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the intent-extras Bundle of RalriVelRequestDetailsActivity, which the request and
 * flag providers in this package read from.
 */
public final class ActivityBundleProvider implements c_2<Bundle> {
  private final DigipassRequestArguments module;

  private final a<RalriVelRequestDetailsActivity> activityProvider;

  public ActivityBundleProvider(DigipassRequestArguments module,
      a<RalriVelRequestDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityBundleProvider create(DigipassRequestArguments module,
      a<RalriVelRequestDetailsActivity> activityProvider) {
    return new ActivityBundleProvider(module, activityProvider);
  }

  public static Bundle provideBundle(DigipassRequestArguments module,
      RalriVelRequestDetailsActivity activity) {
    // The extras go through e_2.e here, unlike the main-package ActivityBundleProvider, which
    // returns getIntentExtras as it is.
    return e_2.e(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}

package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the extras Bundle of the given TopupActivity, shared by the template and account
 * factories.
 */
public final class TopupBundleFactory implements c_2<Bundle> {
  private final TopupArgumentReader factory;

  private final a<TopupActivity> activityProvider;

  public TopupBundleFactory(TopupArgumentReader factory, a<TopupActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static TopupBundleFactory create(TopupArgumentReader factory,
      a<TopupActivity> activityProvider) {
    return new TopupBundleFactory(factory, activityProvider);
  }

  public static Bundle provideBundle(TopupArgumentReader instance, TopupActivity activity) {
    // The extras read by getExtras pass through e_2.e before being returned.
    return e_2.e(instance.getExtras(activity));
  }
}

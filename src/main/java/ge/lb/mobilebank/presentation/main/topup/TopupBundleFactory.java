/*
 * Supplies the extras Bundle of a TopupActivity: get() fetches the activity from activityProvider,
 * and provideBundle has TopupArgumentReader.getExtras read it. The result is the Bundle type that
 * AccountModelFactory and MobileTemplateModelFactory take, and it is read afresh on every get()
 * call.
 */
package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopupBundleFactory implements Factory<Bundle> {
  private final TopupArgumentReader factory;

  private final Provider<TopupActivity> activityProvider;

  public TopupBundleFactory(TopupArgumentReader factory, Provider<TopupActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static TopupBundleFactory create(TopupArgumentReader factory,
      Provider<TopupActivity> activityProvider) {
    return new TopupBundleFactory(factory, activityProvider);
  }

  /**
   * A null from getExtras throws NullPointerException here.
   */
  public static Bundle provideBundle(TopupArgumentReader instance, TopupActivity activity) {
    // The extras read by getExtras pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}

/*
 * Supplies the extras Bundle of a SetTagActivity: get() takes the activity from activityProvider,
 * and provideBundle has SetTagArguments.getExtras read the extras from it. A fresh read happens on
 * every get() call, and this Bundle is the input type that SetTagIdFactory reads the template id
 * from.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetTagBundleFactory implements Factory<Bundle> {
  private final SetTagArguments factory;

  private final Provider<SetTagActivity> activityProvider;

  public SetTagBundleFactory(SetTagArguments factory, Provider<SetTagActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static SetTagBundleFactory create(SetTagArguments factory,
      Provider<SetTagActivity> activityProvider) {
    return new SetTagBundleFactory(factory, activityProvider);
  }

  /**
   * A null from getExtras ends in a NullPointerException here.
   */
  public static Bundle provideBundle(SetTagArguments instance, SetTagActivity activity) {
    // The extras read by getExtras pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}

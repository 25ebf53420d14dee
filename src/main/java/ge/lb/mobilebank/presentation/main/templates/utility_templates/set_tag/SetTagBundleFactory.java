package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the extras Bundle of the given SetTagActivity, from which SetTagIdFactory reads the
 * template id.
 */
public final class SetTagBundleFactory implements c_2<Bundle> {
  private final SetTagArguments factory;

  private final a<SetTagActivity> activityProvider;

  public SetTagBundleFactory(SetTagArguments factory, a<SetTagActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static SetTagBundleFactory create(SetTagArguments factory,
      a<SetTagActivity> activityProvider) {
    return new SetTagBundleFactory(factory, activityProvider);
  }

  public static Bundle provideBundle(SetTagArguments instance, SetTagActivity activity) {
    // The extras read by getExtras pass through e_2.e before being returned.
    return e_2.e(instance.getExtras(activity));
  }
}

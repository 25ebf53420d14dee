package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the extras Bundle of the given TagDetailsActivity, which TagModelFactory reads next.
 */
public final class TagDetailsBundleFactory implements c_2<Bundle> {
  private final TagDetailsArguments factory;

  private final a<TagDetailsActivity> activityProvider;

  public TagDetailsBundleFactory(TagDetailsArguments factory,
      a<TagDetailsActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static TagDetailsBundleFactory create(TagDetailsArguments factory,
      a<TagDetailsActivity> activityProvider) {
    return new TagDetailsBundleFactory(factory, activityProvider);
  }

  public static Bundle provideBundle(TagDetailsArguments instance, TagDetailsActivity activity) {
    // The extras read by getExtras pass through e_2.e before being returned.
    return e_2.e(instance.getExtras(activity));
  }
}

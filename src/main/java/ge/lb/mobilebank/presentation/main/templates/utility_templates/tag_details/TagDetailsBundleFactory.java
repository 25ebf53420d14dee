/*
 * Supplies the extras Bundle of a TagDetailsActivity: get() fetches the activity from
 * activityProvider, and provideBundle has TagDetailsArguments.getExtras read them. The Bundle
 * matches the input type of TagModelFactory, which reads the tag model from it, and it is read
 * afresh on each get() call.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagDetailsBundleFactory implements Factory<Bundle> {
  private final TagDetailsArguments factory;

  private final Provider<TagDetailsActivity> activityProvider;

  public TagDetailsBundleFactory(TagDetailsArguments factory,
      Provider<TagDetailsActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }

  public static TagDetailsBundleFactory create(TagDetailsArguments factory,
      Provider<TagDetailsActivity> activityProvider) {
    return new TagDetailsBundleFactory(factory, activityProvider);
  }

  /**
   * A null from getExtras throws NullPointerException here rather than reaching later factories.
   */
  public static Bundle provideBundle(TagDetailsArguments instance, TagDetailsActivity activity) {
    // The extras read by getExtras pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}

/*
 * Turns a Bundle into a TagModel: get() takes the Bundle from bundleProvider, and provideTagModel
 * lets TagDetailsArguments.getTagModel read the model out of it. Each get() reads again, and the
 * result has the type that TagPresenterFactory's tagModelProvider supplies.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.TagModel;

import javax.inject.Provider;

public final class TagModelFactory implements Factory<TagModel> {
  /**
   * The TagDetailsArguments instance that does the reading; it is shared across every get() call.
   */
  private final TagDetailsArguments factory;

  private final Provider<Bundle> bundleProvider;

  public TagModelFactory(TagDetailsArguments factory, Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TagModel get() {
    return provideTagModel(factory, bundleProvider.get());
  }

  public static TagModelFactory create(TagDetailsArguments factory,
      Provider<Bundle> bundleProvider) {
    return new TagModelFactory(factory, bundleProvider);
  }

  public static TagModel provideTagModel(TagDetailsArguments instance, Bundle bundle) {
    // The model from getTagModel is returned without passing through Preconditions.checkNotNullFromProvides, so whatever it yields,
    // including null, goes straight to TagDetailsPresenter.
    return instance.getTagModel(bundle);
  }
}

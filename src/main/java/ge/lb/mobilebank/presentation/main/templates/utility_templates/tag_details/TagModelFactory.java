package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.billing.TagModel;

import h.a.a;

/**
 * Supplies the TagModel carried in the TagDetails extras Bundle.
 */
public final class TagModelFactory implements c_2<TagModel> {
  private final TagDetailsArguments factory;

  private final a<Bundle> bundleProvider;

  public TagModelFactory(TagDetailsArguments factory, a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TagModel get() {
    return provideTagModel(factory, bundleProvider.get());
  }

  public static TagModelFactory create(TagDetailsArguments factory,
      a<Bundle> bundleProvider) {
    return new TagModelFactory(factory, bundleProvider);
  }

  public static TagModel provideTagModel(TagDetailsArguments instance, Bundle bundle) {
    // The model from getTagModel is returned without passing through e_2.e, so whatever it yields,
    // including null, goes straight to TagDetailsPresenter.
    return instance.getTagModel(bundle);
  }
}

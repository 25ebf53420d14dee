/*
 * Builds a TagDetailsPresenter from a TagModel plus create and update tag use cases, then
 * completes it with a RuntimeDataProvider. get() pulls the model and both use cases from their
 * providers, constructs the presenter through providePresenter and hands it to
 * RuntimeMembersInjector. Every get() call makes a new presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details;

import app.billing.tags.CreateTag;
import app.billing.tags.UpdateTag;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.TagModel;

import javax.inject.Provider;

public final class TagPresenterFactory implements Factory<TagDetailsPresenter> {
  /**
   * The TagModel supplied here is not null-checked in this class, so a null from its provider
   * reaches the presenter constructor unchanged.
   */
  private final Provider<TagModel> tagModelProvider;

  private final Provider<CreateTag> createInteractorProvider;

  private final Provider<UpdateTag> updateInteractorProvider;

  private final Provider<RuntimeDataProvider> initializerProvider;

  public TagPresenterFactory(Provider<TagModel> tagModelProvider,
      Provider<CreateTag> createInteractorProvider,
      Provider<UpdateTag> updateInteractorProvider, Provider<RuntimeDataProvider> initializerProvider) {
    this.tagModelProvider = tagModelProvider;
    this.createInteractorProvider = createInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public TagDetailsPresenter get() {
    TagDetailsPresenter instance = providePresenter(tagModelProvider.get(), createInteractorProvider.get(), updateInteractorProvider.get());
    // Injection happens after construction, so the runtime provider is not yet available inside
    // the presenter constructor.
    RuntimeMembersInjector.injectRuntimeProvider(instance, initializerProvider.get());
    return instance;
  }

  public static TagPresenterFactory create(Provider<TagModel> tagModelProvider,
      Provider<CreateTag> createInteractorProvider,
      Provider<UpdateTag> updateInteractorProvider,
      Provider<RuntimeDataProvider> initializerProvider) {
    return new TagPresenterFactory(tagModelProvider, createInteractorProvider, updateInteractorProvider, initializerProvider);
  }

  /**
   * Leaves out the runtime injection that get() performs.
   */
  public static TagDetailsPresenter providePresenter(TagModel tagModel,
      CreateTag createInteractor, UpdateTag updateInteractor) {
    return new TagDetailsPresenter(tagModel, createInteractor, updateInteractor);
  }
}

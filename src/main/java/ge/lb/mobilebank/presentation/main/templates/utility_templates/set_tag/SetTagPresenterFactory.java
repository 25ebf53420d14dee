/*
 * Builds a SetTagPresenter for one template id and completes it with a RuntimeDataProvider. get()
 * pulls the id and the GetTags and UpdateTemplateTagsUseCase instances from their providers,
 * constructs the presenter through providePresenter, then injects the runtime provider through
 * RuntimeMembersInjector. Each get() call makes a new presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import app.billing.payments.UpdateTemplateTagsUseCase;
import app.billing.tags.GetTags;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTagPresenterFactory implements Factory<SetTagPresenter> {
  /**
   * Supplies a boxed Integer that providePresenter takes as a primitive int.
   */
  private final Provider<Integer> templateId;

  private final Provider<GetTags> tagsInteractor;

  private final Provider<UpdateTemplateTagsUseCase> updateInteractor;

  private final Provider<RuntimeDataProvider> initializerProvider;

  public SetTagPresenterFactory(Provider<Integer> templateId, Provider<GetTags> tagsInteractor,
      Provider<UpdateTemplateTagsUseCase> updateInteractor, Provider<RuntimeDataProvider> initializerProvider) {
    this.templateId = templateId;
    this.tagsInteractor = tagsInteractor;
    this.updateInteractor = updateInteractor;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public SetTagPresenter get() {
    // templateId.get() is unboxed to int here, so a null Integer from that provider throws
    // NullPointerException before the presenter exists.
    SetTagPresenter instance = providePresenter(templateId.get(), tagsInteractor.get(), updateInteractor.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, initializerProvider.get());
    return instance;
  }

  public static SetTagPresenterFactory create(Provider<Integer> templateId,
      Provider<GetTags> tagsInteractor, Provider<UpdateTemplateTagsUseCase> updateInteractor,
      Provider<RuntimeDataProvider> initializerProvider) {
    return new SetTagPresenterFactory(templateId, tagsInteractor, updateInteractor, initializerProvider);
  }

  /**
   * Builds the presenter without the runtime injection that get() adds.
   */
  public static SetTagPresenter providePresenter(int templateId, GetTags tagsInteractor,
      UpdateTemplateTagsUseCase updateInteractor) {
    return new SetTagPresenter(templateId, tagsInteractor, updateInteractor);
  }
}

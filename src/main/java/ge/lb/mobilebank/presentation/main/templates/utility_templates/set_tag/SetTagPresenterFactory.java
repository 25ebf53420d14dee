package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import app.shared.core.domain.interactor.billing.UpdateTemplateInteractor;
import app.shared.core.domain.interactor.tags.TagsInteractor;
import app.shared.core.presentation.base.PresenterInjector;
import app.shared.core.runtime.common.support.RuntimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SetTagPresenter for one template id, then hands it a RuntimeProvider.
 */
public final class SetTagPresenterFactory implements Factory<SetTagPresenter> {
  private final Provider<Integer> templateId;

  private final Provider<TagsInteractor> tagsInteractor;

  private final Provider<UpdateTemplateInteractor> updateInteractor;

  private final Provider<RuntimeProvider> initializerProvider;

  public SetTagPresenterFactory(Provider<Integer> templateId, Provider<TagsInteractor> tagsInteractor,
      Provider<UpdateTemplateInteractor> updateInteractor, Provider<RuntimeProvider> initializerProvider) {
    this.templateId = templateId;
    this.tagsInteractor = tagsInteractor;
    this.updateInteractor = updateInteractor;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public SetTagPresenter get() {
    // templateId.get() is unboxed into an int here, so a null Integer from that provider throws a
    // NullPointerException before the presenter exists.
    SetTagPresenter instance = providePresenter(templateId.get(), tagsInteractor.get(), updateInteractor.get());
    // The RuntimeProvider is injected after construction, so the presenter constructor cannot rely
    // on it being present.
    PresenterInjector.injectRuntimeProvider(instance, initializerProvider.get());
    return instance;
  }

  public static SetTagPresenterFactory create(Provider<Integer> templateId,
      Provider<TagsInteractor> tagsInteractor, Provider<UpdateTemplateInteractor> updateInteractor,
      Provider<RuntimeProvider> initializerProvider) {
    return new SetTagPresenterFactory(templateId, tagsInteractor, updateInteractor, initializerProvider);
  }

  public static SetTagPresenter providePresenter(int templateId, TagsInteractor tagsInteractor,
      UpdateTemplateInteractor updateInteractor) {
    // Builds the presenter without its RuntimeProvider; only get() adds it.
    return new SetTagPresenter(templateId, tagsInteractor, updateInteractor);
  }
}
